/*
 * Integer type that behaves exactly like CFType_Num: digits only.
 */
package fme;

class CFType_Int extends CFType_Num {}
