/*
 * Signed two-decimal number: it keeps the CFTypeNumber keys, minus sign included.
 */
package fme;

class CFType_ValorS extends CFTypeNumber {}
