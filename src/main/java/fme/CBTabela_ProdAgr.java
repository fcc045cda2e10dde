/*
 * Manages the agricultural production grid on the ProdAgr page. Each row holds a local, sector and
 * activity, plus area, quantity, unit, quality and destination before and after the investment.
 * Sector and activity are picked by description, and on_update resolves each one to a hidden code,
 * filling both unit columns from the activity table. Three follower tables, VendasAgr, SubsidAgr
 * and CustosAgr, mirror this table's rows by index. Row adds, inserts and deletes, key field edits
 * and the order numbers from numerar are copied to them.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_ProdAgr extends CBTabela {

    @Override
    public String getPagina() {
	return "ProdAgr";
    }

    JComboBox cboEstabs = null;
    Frame_ProdAgr PAG = null;

    CBTabela_ProdAgr() {
        tag="ProdAgr";

        // Obtem referência da página central FME
        PAG=(Frame_ProdAgr)fmeFrame.Paginas.getPage("ProdAgr");
	if(PAG==null) return;

	started = true;
	// Code and description columns come in pairs: sector/sector_d and activ/activ_d. n_ordem,
	// sector and activ have no title and do not appear in the header.
	cols = new CHTabColModel[16];
	cols[0] = 	new CHTabColModel("n_ordem", null, true, false, false, null);
	cols[1] = 	new CHTabColModel("n_estab", "Nº do<br>Local",  true, true, true, null);
	cols[2] = 	new CHTabColModel("sector", null,  true, false, false, null);
	cols[3] = 	new CHTabColModel("sector_d", "Sector",  true, true, true, null);
	cols[4] = 	new CHTabColModel("activ", null, true, false, false, null);
	cols[5] = 	new CHTabColModel("activ_d", "Actividade",  true, true, true, null);

	cols[6] = 	new CHTabColModel("area_cab_a", "Área ou Cabeças [antes]",  true, true, true, CFLib.VLD_VALOR);
	cols[7] = 	new CHTabColModel("quant_a", "Quantidade [antes]",  true, true, true, CFLib.VLD_NUM);
	cols[8] = 	new CHTabColModel("unid_a", "Unidade [antes]",  true, false, true, null);
	cols[9] = 	new CHTabColModel("qual_a", "Qualidade [antes]",  true, true, true, null);
	cols[10] =	new CHTabColModel("destino_a", "Destino [antes]",  true, true, true, null);

	cols[11] =	new CHTabColModel("area_cab_d", "Área ou Cabeças [depois]",  true, true, true, CFLib.VLD_VALOR);
	cols[12] =	new CHTabColModel("quant_d", "Quantidade [depois]",  true, true, true, CFLib.VLD_NUM);
	cols[13] =	new CHTabColModel("unid_d", "Unidade [depois]",  true, false, true, null);
	cols[14] =	new CHTabColModel("qual_d", "Qualidade [depois]",  true, true, true, null);
	cols[15] =	new CHTabColModel("destino_d", "Destino [depois]",  true, true, true, null);

        PAG.getJTable_ProdAgr().setName("ProdAgr");
	PAG.getJTable_ProdAgr().addKeyListener(new TableKeyListener(this));
	
	ui = new GroupableTableHeaderUI(); 
	   
	// The header has three rows. add_col positions count only the 13 visible columns, so header
	// column 3 is model column area_cab_a.
	ui.setH(3,PAG.getJTable_ProdAgr());

	ui.add_col(0,0,1,3,"Nº do<br>Local");
	ui.add_col(1,0,1,3,"Sector");
	ui.add_col(2,0,1,3,"Actividade");

	// Spans visible columns 3 to 7. Below it sit the area cell and then Vendas over quantity,
	// unit, quality and destination.
	ui.add_col(3,0,5,1,"Antes do Investimento");
	  ui.add_col(3,1,1,2,"Área(ha)<br>ou<br>Cabeças");
	   ui.add_col(4,1,4,1,"Vendas");
	    ui.add_col(4,2,1,1,"Quantidade");
	    ui.add_col(5,2,1,1,"Uni");
	    ui.add_col(6,2,1,1,"Qualidade");
	    ui.add_col(7,2,1,1,"Destino");

	ui.add_col(8,0,5,1,"Depois do Investimento");
	  ui.add_col(8,1,1,2,"Área(ha)<br>ou<br>Cabeças");
	   ui.add_col(9,1,4,1,"Vendas");
	    ui.add_col(9,2,1,1,"Quantidade");
	    ui.add_col(10,2,1,1,"Uni");
	    ui.add_col(11,2,1,1,"Qualidade");
	    ui.add_col(12,2,1,1,"Destino");

        PAG.getJTable_ProdAgr().getTableHeader().setUI(ui);

	init_handler(PAG.getJTable_ProdAgr());
	handler.width=PAG.getJScrollPane_ProdAgr().getWidth()-21;


	// The empty first entry allows a blank destination.
	String[] destino = new String[] {"","Nac","Exp","Auto"};

	
	// Handler column numbers are model indices, unlike the header positions above; hidden columns
	// 0, 2 and 4 get no editor.
	cboEstabs=handler.set_col_comboD(1,0.075,"C", CTabelas.EstabAgr, 0, 200);

	handler.set_col_comboF(3,0.215,null,CTabelas.SectAgro,1,230);

	handler.set_col_comboF(5,0.277,null,CTabelas.ActivAgro,1,270);

	handler.set_col_text(6,0.095,"R");
	handler.set_col_text(7,0.115,"R");
	handler.set_col_text(8,0.06,"C");

	handler.set_col_comboD(9,0.095,null,CTabelas.CertQual,0,220);
	handler.set_col_comboL(10,0.075,null,destino,0,0);

	handler.set_col_text(11,0.095,"R");
	handler.set_col_text(12,0.115,"R");
	handler.set_col_text(13,0.06,"C");

	handler.set_col_comboE(14,0.095,null,CTabelas.CertQual,0,220);
	handler.set_col_comboL(15,0.075,null,destino,0,0);

	// The 12 starting rows are created only after the handler and its editors are set up.
	init_dados(12);
    }


    /**
     * With no local chosen the sector list is cleared; otherwise it is filtered by the local, and
     * the row's stored sector code is passed when filling the combo.
     */
    void _filter_populate_sectores(SteppedComboBox cboFiltered, int row)
    {
	String local = getColValue("n_estab",row);
	String sector = getColValue("sector",row);

	if(local.length() == 0)	CTabelas.SectAgroF1.clear_combo();
	else CTabelas.SectAgroF1.set_sector(2,local);

	CTabelas.SectAgroF1._populateComboBox(cboFiltered, sector);
    }

    /**
     * Activities are filtered by local and sector through ActivLink; an empty sector clears the
     * list.
     */
    void _filter_populate_actividades(SteppedComboBox cboFiltered, int row)
    {
	String local = getColValue("n_estab",row);
	String sector = getColValue("sector",row);
	String activ = getColValue("activ",row);

	if(sector.length() == 0) CTabelas.ActivAgroF1.clear_combo();
	else CTabelas.ActivAgroF1.set_activ(2,local,CTabelas.ActivLink,sector);
	CTabelas.ActivAgroF1._populateComboBox(cboFiltered, activ);
    }

    /**
     * The options depend on local, sector and activity, but only an empty local clears the list.
     * The row's after-investment quality is passed when filling the combo.
     */
    void _filter_populate_qualidade(SteppedComboBox cboFiltered, int row)
    {
	String local  = getColValue("n_estab",row);
	String sector = getColValue("sector",row);
	String activ = getColValue("activ",row);
	String qual = getColValue("qual_d",row);

	if(local.length() == 0) CTabelas.CertQualF1.clear_combo();
	 else CTabelas.CertQualF1.set_qual(2,local,sector,activ);

	CTabelas.CertQualF1._populateComboBox(cboFiltered, 0, qual);
    }

    @Override
    void numerar(int nCol) {

	int n=0;

	for(int i=0;i<dados.size();i++) {
	    String velho=((String[])dados.elementAt(i))[nCol];

	    String novo="";
	    if(isRowEmpty(i)) novo="";
	    else {n++; novo=Integer.toString(n); }

	    if(!velho.equals(novo)) {
		((String[])dados.elementAt(i))[nCol]=novo;
		controlar(CBData.VendasAgr,"n_ordem",i,novo);
		controlar(CBData.SubsidAgr,"n_ordem",i,novo);
		controlar(CBData.CustosAgr,"n_ordem",i,novo);
	    }
	}
    }

    /**
     * Copies the order number into the follower's named column at the same index, or clears that
     * follower row when the number is blank. Row i must exist in the follower, which the row
     * overrides below keep in step.
     */
    void controlar(CBTabela tab, String name, int i, String v) {
	if(v.length() > 0) ((String[])tab.dados.elementAt(i))[tab.getColIndex(name)]=v;
	else tab.clearRow(i);
    }

    @Override
    boolean on_add_row() {
        // Followers get a new row only when the base class accepted the addition, so the row
        // counts stay equal.
        if(!super.on_add_row()) return false;
	CBData.VendasAgr.add_row(); CBData.SubsidAgr.add_row(); CBData.CustosAgr.add_row();
	return true;
    }

    @Override
    boolean on_ins_row() {
        // The index is taken before the base call, so the followers insert at the row selected
        // when the action started.
        int n=handler.j.getSelectedRow();
        if(!super.on_ins_row()) return false;
	CBData.VendasAgr.ins_row_at(n);CBData.SubsidAgr.ins_row_at(n);CBData.CustosAgr.ins_row_at(n);
	return true;
    }

    @Override
    boolean on_del_row() {
        // Captured before the base call for the same reason; after the deletion the rows are
        // renumbered, which also updates n_ordem in the followers.
        int n=handler.j.getSelectedRow();
        if(!super.on_del_row()) return false;
	CBData.VendasAgr.del_row_at(n);CBData.SubsidAgr.del_row_at(n);CBData.CustosAgr.del_row_at(n);
	numerar(0);
	analisar();
	return true;
    }

    // subir e copiar linhas não se oferecem: as tabelas seguidoras não as acompanham
    @Override
    boolean on_up_row() { return false; }

    @Override
    boolean on_copy_row() { return false; }

    void analisar() {
	String bov_leite="0",qual_mpb="0",qual_igp="0",qual_dop="0",qual_etg="0";

	int q = getColIndex("quant_a");
	int s = getColIndex("sector");
	int a = getColIndex("activ");
	int d = getColIndex("qual_d");

	for(int i=0;i<dados.size();i++) {
	    String row[]=(String[])dados.elementAt(i);

	    if( (row[s].equals("21") || row[s].equals("22")) && row[a].equals("906") && row[q].length() > 0) bov_leite="1";
	    if(row[d].equals("MPB")) 	qual_mpb="1";
	    if(row[d].equals("IGP"))	qual_igp="1";
	    if(row[d].equals("DOP"))	qual_dop="1";
	    if(row[d].equals("ETG"))	qual_etg="1";
	}
    }

    void on_update(String colname, int nRow, String v) {

	// Local and sector codes are copied as they are to the same row of each follower.
	if(colname.equals("n_estab")) {
	    CBData.VendasAgr.setColValue(colname,nRow,v);
	    CBData.SubsidAgr.setColValue(colname,nRow,v);
	    CBData.CustosAgr.setColValue(colname,nRow,v);
	}
	if(colname.equals("sector")) 
	{
	    CBData.VendasAgr.setColValue(colname,nRow,v);
	    CBData.SubsidAgr.setColValue(colname,nRow,v);
	    CBData.CustosAgr.setColValue(colname,nRow,v);
	}

	if(colname.equals("sector_d")) {
	    CBData.VendasAgr.setColValue(colname,nRow,v);
	    CBData.SubsidAgr.setColValue(colname,nRow,v);
	    CBData.CustosAgr.setColValue(colname,nRow,v);

	    // Maps the description to its code (SectAgro column 1 to column 0). Only a real change
	    // stores the code, passes it on through a recursive call and clears the activity, whose
	    // choices depend on the sector. Reselecting the same sector keeps the activity.
	    String sector=CTabelas.SectAgro.lookup(1,v,0);
	    if(!sector.equals(getColValue("sector",nRow))) {
		setColValue("sector",nRow,sector);
		on_update("sector",nRow,sector);
		setColValue("activ_d",nRow,"");
		on_update("activ_d",nRow,"");
	    }
	}

	if(colname.equals("activ_d")) {
	    CBData.VendasAgr.setColValue(colname,nRow,v);
	    CBData.SubsidAgr.setColValue(colname,nRow,v);
	    CBData.CustosAgr.setColValue(colname,nRow,v);

	    // Resolves the activity code the same way. When it changes, ActivAgro column 4 fills both
	    // the before and after unit columns; the activity code itself is not copied to the
	    // followers.
	    String activ=CTabelas.ActivAgro.lookup(1,v,0);
	    if(!activ.equals(getColValue("activ",nRow))) {
		String unid = CTabelas.ActivAgro.lookup(0,activ,4);
		setColValue("activ",nRow,activ);
		setColValue("unid_a",nRow,unid);
		setColValue("unid_d",nRow,unid);
	    }
	}

	if(colname.equals("qual_d")) {
	    // In the followers this column is named qual, not qual_d.
	    CBData.VendasAgr.setColValue("qual",nRow,v);
	    CBData.SubsidAgr.setColValue("qual",nRow,v);
	    CBData.CustosAgr.setColValue("qual",nRow,v);
	}


	// Runs after every edit, including each recursive call, so the order numbers follow rows as
	// they become empty or filled.
	numerar(0);
	analisar();
    }

    CHValid_Grp validar(CHValid_Grp err_list) {

	// Ends any cell edit in progress first, so the value being typed is included in the checks.
	handler.__garbage_stop_editing();

        if(err_list==null) err_list=new CHValid_Grp(this, "Áreas, Efectivos e Quantidades");

        if (isEmpty())
	{
	    // An empty list is reported, and the loop still runs over every row.
	    err_list.add_msg(new CHValid_Msg("Produção", "Lista vazia"));
	} 
        
	for(int i=0;i<dados.size();i++) {
	    // One character per model column. R marks n_estab, sector_d, activ_d, both area and
	    // quantity columns and both destinations; the order number, codes, units and qualities are
	    // not checked.
	    String mask="-R-R-RRR--RRR--R";
	    TabError[] e=isIncompletAll(i, mask);
	    for(int ii=0;e!=null && ii<e.length;ii++) {
		err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")  ));
	    }
	}

	return err_list;
    }

}
