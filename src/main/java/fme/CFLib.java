/*
 * Holds single shared instances of field value types, table cell renderers and an input verifier.
 * Table and field definitions reference them statically, as the column models in CBTabela_semProj
 * do with VLD_VALOR_0 and VLD_VALOR_S0. Because each is one static object, any state held inside
 * it is shared by every column or field using it.
 */
package fme;

class CFLib
{
	/**
	 * VLD_ANO_CAND and VLD_ANO are distinct objects of the same type, so code can tell them apart
	 * by reference.
	 */
	static CFType_Ano VLD_ANO_CAND = new CFType_Ano();
	static CFType_Ano VLD_ANO = new CFType_Ano();
	static CFType_Mes VLD_MES = new CFType_Mes();
	static CFType_AnoMes VLD_ANO_MES = new CFType_AnoMes();
	static CFType_Perc VLD_PERC = new CFType_Perc();
	static CFType_Data VLD_DATA = new CFType_Data();
	static CFType_NumS VLD_NUM_S = new CFType_NumS();
	static CFType_Int VLD_INT = new CFType_Int();
	static CFType_Num VLD_NUM = new CFType_Num();
	static CFType_Num0 VLD_NUM_0 = new CFType_Num0();
	static CFType_ValorS VLD_VALOR_S = new CFType_ValorS();
	static CFType_Valor VLD_VALOR = new CFType_Valor();
    static CFType_Valor0semEs VLD_VALOR_0semEs = new CFType_Valor0semEs();
	static CFType_ValorS0 VLD_VALOR_S0 = new CFType_ValorS0();
	static CFType_Valor0 VLD_VALOR_0 = new CFType_Valor0();
	static CFType_Valor04 VLD_VALOR_04 = new CFType_Valor04();
	static CFType_Nif VLD_NIF = new CFType_Nif();
	static CFType_Email VLD_EMAIL = new CFType_Email();
	static CFType_CodPostal VLD_COD_POSTAL = new CFType_CodPostal();

	// Renderers
	static DefaultTableCellRenderer_RIGTH TCRenderer_Rigth = new DefaultTableCellRenderer_RIGTH();
	static DefaultTableCellRenderer_CENTER TCRenderer_Center = new DefaultTableCellRenderer_CENTER();

	// Input Verifiers
	static CHCampo_InputVerifier CHInputVerifier = new CHCampo_InputVerifier();
}
