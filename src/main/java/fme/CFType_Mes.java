/*
 * Month type that behaves exactly like CFType_Num: digits only, no range check.
 */
package fme;

class CFType_Mes extends CFType_Num {}
