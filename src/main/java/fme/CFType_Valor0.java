/*
 * Behaves exactly like CFType_Valor: two decimals and no minus sign.
 */
package fme;

class CFType_Valor0 extends CFType_Valor {}
