/*
 * Year-month text with no checks; it is stored exactly as typed.
 */
package fme;

class CFType_AnoMes extends CFType {}
