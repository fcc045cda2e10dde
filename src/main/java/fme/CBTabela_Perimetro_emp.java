/*
 * Keeps a three-row job-creation count of men and women for the sitActual2 page. Row 0 carries a
 * total, and rows 1 and 2 cover construction and exploration. Each edit of a men or women cell
 * recomputes that column's total in row 0, and validar checks both count columns.
 */
package fme;

class CBTabela_Perimetro_emp extends CBTabela {

    @Override
    public String getPagina() {
	return "sitActual2";
    }
	
    Frame_sitActual2 PAG=null;

    CBTabela_Perimetro_emp() {
        tag="perimetro_emp";
	PAG=(Frame_sitActual2)fmeFrame.Paginas.getPage("sitActual2");	
	if(PAG==null) return;

        started = true;
	cols = new CHTabColModel[3];
	cols[0] =	new CHTabColModel("ind", "",  true, false, true, null);
	cols[1] =	new CHTabColModel("homens", "Homens",  true, true, true, CFLib.VLD_NUM_0 );
	cols[2] =	new CHTabColModel("mulheres", "Mulheres",  true, true, true, CFLib.VLD_NUM_0 );


	init_dados(3);

	PAG.getJTable_emprego().addKeyListener(new TableKeyListener(this));

	init_handler(new CHTabQuadro(), PAG.getJTable_emprego());
	handler.width=PAG.getJScrollPane_emprego().getWidth();
	handler.set_col_text(0,0.7,"L");
	handler.set_col_text(1,0.149,"C");
	handler.set_col_text(2,0.149,"C");


	setColValue("ind", 0, "Nº de empregos a criar pela operação");
	setColValue("ind", 1, "Durante a construção:");
	setColValue("ind", 2, "Durante a Exploração");
	cols[0].disable_row_calc=true;
	cols[1].disable_row_calc=true;
	cols[2].disable_row_calc=true;

	((CHTabQuadro)handler).start_rows();

	((CHTabQuadro)handler).row_editable[0]=false;

	keyCol=0;

    }

    void on_update(String colname, int nRow, String v) {
	if(colname.equals("homens") || colname.equals("mulheres")) {
	    // Sums rows 1 and 2 of the edited column, counting empty cells as 0. For example, homens 3
	    // and 2 put "5" in row 0.
	    int perm=0,temp=0;
	    if(!getColValue(colname,1).equals(""))    perm+=Integer.parseInt(getColValue(colname,1));
	    if(!getColValue(colname,2).equals(""))    temp+=Integer.parseInt(getColValue(colname,2));
	    setColValue(colname,0,String.valueOf(perm+temp));
	}

	handler.j.repaint();
    }


    CHValid_Grp validar(CHValid_Grp err_list) {
        if(err_list==null) err_list=new CHValid_Grp(this, "Impacto Previsto no Emprego");


        // An empty list is reported here, and the row loop below still runs.
        if (isEmpty())
	{
            err_list.add_msg(new CHValid_Msg("per", "Lista vazia"));
	}

	
	for(int i=0;i<dados.size();i++) {
	    // R at both count columns makes men and women required in every row, the total row
	    // included.
	    String mask="-RR";
	    TabError[] e=isIncompletAll(i, mask);
	    for(int ii=0;e!=null && ii<e.length;ii++) {
		err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg(getColValue("ind", e[ii].row) + "- %o") ));
	    }
	}

	return err_list;
    }

}
