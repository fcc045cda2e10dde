/*
 * Holds three general figures for the sitActual page: total area, farmers covered and number of
 * blocks. Editing row 2 parses the block count into the static numBlocos and refreshes the
 * EstruturaFundiaria page. getAreaExploracoes reads row 0, and validar reports an empty table or
 * missing values.
 */
package fme;

class CBTabela_Perimetro extends CBTabela {

    @Override
    public String getPagina() {
	return "sitActual";
    }

    Frame_sitActual PAG=null;
    /**
     * Shared by all instances. It starts at 1 and is overwritten whenever row 2 receives a
     * non-empty value.
     */
    public static int numBlocos = 1;

    CBTabela_Perimetro() {
        tag="perimetro";
	PAG=(Frame_sitActual)fmeFrame.Paginas.getPage("sitActual");	
	if(PAG==null) return;

        started = true;
	cols = new CHTabColModel[3];
	cols[0] =	new CHTabColModel("ind", "Indicador",  true, false, true, null);
	cols[1] =	new CHTabColModel("uni", "Unidade",  false, false, true, null);
	cols[2] =	new CHTabColModel("val", "Valor",  true, true, true, CFLib.VLD_VALOR_0 );

	init_dados(3);

	init_handler(PAG.getJTable_dados_perimetro());
	PAG.getJTable_dados_perimetro().addKeyListener(new TableKeyListener(this));
	PAG.getJTable_dados_perimetro().tab=this;
        
	handler.width=PAG.getJScrollPane_dados_perimetro().getWidth()-21;
	handler.set_col_text(0,0.732,"L");
	handler.set_col_text(1,0.1,"C");
	handler.set_col_text(2,0.2,"R");

	setColValue("ind", 0, "Área total beneficiada");
	setColValue("ind", 1, "Nº de Agricultores abrangidos");
	setColValue("ind", 2, "Nº Blocos do aproveitamento");
	setColValue("uni", 0, "ha");

    }

    public double getAreaExploracoes(){ 
        double area = 0.0;
        // An empty cell yields 0.0; otherwise the text is parsed, so "12.5" gives 12.5.
        if(!getColValue("val", 0).equals(""))
            area = Double.parseDouble(getColValue("val", 0));
        return area;
    }
    
    @Override
    void on_update(String colname, int nRow, String v, String x) {
        // Only row 2 triggers this branch. Clearing that cell leaves numBlocos at its last value
        // and skips the refresh.
        if(nRow == 2 && !getColValue("val", nRow).equals("")){
            numBlocos = Integer.parseInt(getColValue("val", nRow));
            Frame_EstruturaFundiaria page=(Frame_EstruturaFundiaria)fmeFrame.Paginas.getPage("EstruturaFundiaria");
            page.refresh();
        }
        handler.j.repaint();
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if(err_list==null) err_list=new CHValid_Grp(this, "Dados Gerais do aproveitamento");

        // An empty table gives a single message and skips the per-row checks.
        if (isEmpty())
	{
            err_list.add_msg(new CHValid_Msg("per", "Lista vazia"));
	} else {
	    for(int i=0;i<dados.size();i++) {
		// The mask has one character per column, with R only at val, so a missing value is
		// reported with the row's indicator label as prefix.
		String mask="--R";
		TabError[] e=isIncompletAll(i, mask);
		for(int ii=0;e!=null && ii<e.length;ii++) {
		    err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg(getColValue("ind", e[ii].row) + "- %o") ));
		}
	    }
	}
	return err_list;
    }

}
