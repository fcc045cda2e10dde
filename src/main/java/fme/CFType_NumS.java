/*
 * Behaves exactly like CFType_Num: a digits-only whole number with no grouping.
 */
package fme;

class CFType_NumS extends CFType_Num {}
