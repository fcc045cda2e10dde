/*
 * Builds a fixed 18-row grid of indicator, unit and value bound to the ObjOp JTable of the
 * sitActual page. The constructor writes every indicator label and unit itself, so the value
 * column holds the entered data. validar only supplies an error group and adds no checks.
 */
package fme;

class CBTabela_ObjOp extends CBTabela {

    @Override
    public String getPagina() {
	return "sitActual";
    }

    Frame_sitActual PAG=null;

    CBTabela_ObjOp() {
        tag="ObjOp";
	// If the page is not registered, the constructor stops here: started stays unset and no
	// columns, rows or handler are built.
	PAG=(Frame_sitActual)fmeFrame.Paginas.getPage("sitActual");
	if(PAG==null) return;

        started = true;
	cols = new CHTabColModel[3];
	cols[0] =	new CHTabColModel("ind", "Indicador",  true, false, true, null);
	cols[1] =	new CHTabColModel("uni", "Unidade",  true, false, true, null);
	cols[2] =	new CHTabColModel("val", "Valor",  true, true, true, CFLib.VLD_VALOR );

	// 18 rows, matching the indicator labels written below for rows 0 to 17.
	init_dados(18);

	init_handler(new CHTabQuadro(), PAG.getJTableObjOp());
	PAG.getJTableObjOp().addKeyListener(new TableKeyListener(this));
	PAG.getJTableObjOp().tab=this;


	// The handler width is the scroll pane's width less 21 pixels; the column fractions are set
	// further down.
	handler.width=PAG.getJScrollPane_ObjOp().getWidth()-21;

	setColValue("ind", 0, "Nº Reservatórios");
	setColValue("ind", 1, "Comprimento da rede de rega primária");
	setColValue("ind", 2, "Comprimento da rede de rega secundária");
	setColValue("ind", 3, "Distribuídores");
	setColValue("ind", 4, "Regadeiras");
	setColValue("ind", 5, "Condutas de rega");
	setColValue("ind", 6, "Rede de drenagem");
	setColValue("ind", 7, "Rede viária");
	setColValue("ind", 8, "Electricação de infra-estruturas");
	setColValue("ind", 9, "Cortinas de abrigo");
	setColValue("ind", 10, "Estruturação fundiária");
	setColValue("ind", 11, "Sede de associação de beneficiários");
	setColValue("ind", 12, "N.º de tomadas de rega ou hidrantes");
	setColValue("ind", 13, "Nº de estações elevatórias (E)");
	setColValue("ind", 14, "Nº de estações elevatórias (P)");
	setColValue("ind", 15, "Nº de estações elevatórias (D)");
	setColValue("ind", 16, "Nº de estações elevatórias (M)");
	setColValue("ind", 17, "Potência das estações elevatórios (Somatório dos grupos) ");
	// Units are set only for rows 1 to 10 and 17, so rows 0 and 11 to 16 keep an empty unit cell.
	setColValue("uni", 1, "km");
	setColValue("uni", 2, "km");
	setColValue("uni", 3, "km");
	setColValue("uni", 4, "km");
	setColValue("uni", 5, "km");
	setColValue("uni", 6, "km");
	setColValue("uni", 7, "km");
	setColValue("uni", 8, "km");
	setColValue("uni", 9, "km");
	setColValue("uni", 10, "ha");
	setColValue("uni", 17, "kW");

	((CHTabQuadro)handler).start_rows();

	// The relative widths 0.6, 0.1 and 0.31 go with left, centre and right alignment.
	handler.set_col_text(0,0.6,"L");
	handler.set_col_text(1,0.1,"C");
	handler.set_col_text(2,0.31,"R");

	keyCol=0;
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        // The group is created only when none is passed in; with no row checks, any list passed in
        // comes back unchanged.
        if(err_list==null) err_list=new CHValid_Grp(this, "Dados Gerais do Aproveitamento Hidroagricola");

	return err_list;
    }


}
