/*
 * Tax number text with no checks; it is stored exactly as typed.
 */
package fme;

class CFType_Nif extends CFType {}
