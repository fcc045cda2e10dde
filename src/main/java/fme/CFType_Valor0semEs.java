/*
 * Behaves exactly like CFType_Valor0: two decimals and no minus sign.
 */
package fme;

class CFType_Valor0semEs extends CFType_Valor0 {}
