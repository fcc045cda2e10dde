/*
 * Percentage that parses like CFType_Valor: two decimals and no minus sign.
 */
package fme;

class CFType_Perc extends CFType_Valor {}
