/*
 * Drives an editable table of animal stock per place, with columns for group, breed, animal type,
 * quality certification and two numeric values (average and year-end) per year. The constructor
 * binds to the "Animais" page and calls on_update_limites, which builds the column models, the
 * two-row grouped header and the cell editors together. Cell edits go through on_update, which
 * turns a chosen description into its code and clears the dependent cells below it. The
 * _filter_populate methods narrow the breed list to the row's group, and the type list to the
 * row's breed.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_Animais extends CBTabela 
{
	/**
	 * Returns the same page key that the constructor stores in tag.
	 */
	public String getPagina() {  return "Animais";  }
  //
  JComboBox cboEstabs = null;
	Frame_Animais PAG = null;
  /**
   * If the page is not registered, the constructor returns before started is set, and
   * on_update_limites then does nothing.
   */
  CBTabela_Animais()
  {
  	tag = "Animais";
    PAG = (Frame_Animais) fmeFrame.Paginas.getPage(tag);
  	if (PAG == null) return;
    started = true;
		//
    PAG.getJTable_Animais().setName("Animais");
		PAG.getJTable_Animais().addKeyListener(new TableKeyListener(this));
    //
    int anoB = CFLib.VLD_ANO_CAND.ano_inicial;
    // With anoB = 2021 this gives anoC = 2030, so ten consecutive years are handled: nine as dated
    // pairs and the last as the "Ano Cruzeiro" pair.
    int anoC = anoB+10- 1;
    //
    on_update_limites(anoB, anoC);
    //
    init_dados(15);
  }
  /**
   * The column array is always 28 wide: 8 fixed columns plus 10 value pairs. This holds for any
   * anoC from anoB to anoB+9, because the hidden loop below pads whatever years the dated loop
   * left out.
   */
  void on_update_limites(int anoB, int anoC)
  {
    if (!started) return;
    //
    cols = new CHTabColModel[28];
    cols[0] = new CHTabColModel("n_estab", "Nº do<br>Local", true, true, true, null);                      //PK
    cols[1]  = new CHTabColModel("grupo", null, true, false, false, null);
    cols[2] = new CHTabColModel("grupo_d", "Grupo", true, true, true, null);  
    cols[3] = new CHTabColModel("raca", null, true, false, false, null);                     //PK
    cols[4] = new CHTabColModel("raca_d", "Raça", true, true, true, null);      
    cols[5]  = new CHTabColModel("existe", null, true, false, false, null);
    cols[6] = new CHTabColModel("existe_d", "Tipo de Animal", true, true, true, null);
    cols[7] = new CHTabColModel("qual", "Certificação<br>de Qualidade", true, true, true, null);
    //
    int c = 8; int n = 1;
    int a = anoB;
    for (; a<anoC; a++)
    {
    	cols[c++] = new CHTabColModel("med_"+n, "Efectivo<br>Médio "+Integer.toString(a), true, true, true, CFLib.VLD_NUM);
    	cols[c++] = new CHTabColModel("fim_"+n, "Fim do<br>Ano "+Integer.toString(a), true, true, true, CFLib.VLD_NUM);
    	n++;
    }
    //CRZ
  	cols[c++] = new CHTabColModel("med_c", "Efectivo<br>Médio Ano<br>Cruzeiro", true, true, true, CFLib.VLD_NUM);
  	cols[c++] = new CHTabColModel("fim_c", "Efectivo<br>Fim do Ano<br>Cruzeiro", true, true, true, CFLib.VLD_NUM);
  	//
  	a++;
    for (; a<anoB+10; a++)
    {
    	cols[c++] = new CHTabColModel("med_"+n, null, false, false, false, null);
    	cols[c++] = new CHTabColModel("fim_"+n, null, false, false, false, null);
    	n++;
    }    
    //
  	ui = new GroupableTableHeaderUI();
  	ui.setH(2, PAG.getJTable_Animais());
  	ui.add_col(0,0,1,2, "Nº do<br>Local");
    ui.add_col(1,0,1,2, "Grupo");
    ui.add_col(2,0,1,2, "Raça");                      
    ui.add_col(3,0,1,2, "Tipo de Animal");                           
    ui.add_col(4,0,1,2, "Certificação<br>de Qualidade");
    //
    c = 5;
    for (a=anoB; a<anoC; a++)
    {
    	ui.add_col(c,	0,2,1,Integer.toString(a));
    	ui.add_col(c++,1,1,1,"Média");
    	ui.add_col(c++,1,1,1,"Fim do Ano");
    }
    //
  	ui.add_col(c,	0,2,1,"Ano Cruzeiro");
  	ui.add_col(c++,1,1,1,"Média");
  	ui.add_col(c++,1,1,1,"Fim do Ano");
	//
  	PAG.getJTable_Animais().getTableHeader().setUI(ui);
		
    init_handler(PAG.getJTable_Animais());
  	handler.width = PAG.getJScrollPane_Animais().getWidth()-21; // -21 para pôr a barra quando é preciso
    // The combo calls below use model indexes: 0 place, 2 group, 4 breed, 6 type, 7 certification.
    cboEstabs = handler.set_col_comboD(0, 0.075, "C", CTabelas.EstabAgr, 0, 200);
    handler.set_col_comboS(2, 0.17, null, CTabelas.GrupoAnim, 1, 110);
    handler.set_col_comboF(4, 0.19, null, CTabelas.RacaAnim, 1, 130);
    handler.set_col_comboF(6, 0.23, null, CTabelas.ActivAgro, 1, 180);
  	//
    handler.set_col_comboD(7, 0.12, null, CTabelas.CertQual, 0, 220);
    //
    c = 8;
    // The bound is inclusive, so this makes 10 pairs of right-aligned text editors (indexes
    // 8..27), covering the cruzeiro pair as well.
    for (a=anoB; a<=anoC; a++)
    {
    	handler.set_col_text(c++, 0.11, "R");
    	handler.set_col_text(c++, 0.11, "R");
    }
  }
  //-----
  void _filter_populate_racas(SteppedComboBox cboFiltered, int row)
  {
    // An empty group clears the breed list; otherwise the list is filtered on its column 2 by the
    // row's group code.
    String grupo = getColValue("grupo", row);
    String raca = getColValue("raca", row);
    // Filtrar racas pelo Grupo
    if (grupo.length() == 0) 
    	CTabelas.RacaAnimF1.clear_combo();
    else
      CTabelas.RacaAnimF1.set_filter(2,grupo);
    CTabelas.RacaAnimF1._populateComboBox(cboFiltered, raca);
  }
  void _filter_populate_actividades(SteppedComboBox cboFiltered, int row)
  {
  	// An empty breed clears the activity list; otherwise the list is filtered through the
  	// ExisteLink column by the breed code.
  	String existe = getColValue("existe", row); 
    String raca = getColValue("raca", row);
    // Filtrar atividades pela raça
    if (raca.length() == 0)
    	CTabelas.ActivAgroF1.clear_combo();
    else
    	CTabelas.ActivAgroF1.set_filter(CTabelas.ExisteLink, raca);
  	// Populate
    CTabelas.ActivAgroF1._populateComboBox(cboFiltered, existe);
  }
  //----------------
  boolean on_del_row()
  {
  	// The row scan runs only when the base class reports that a row was actually removed.
  	if (!super.on_del_row()) return false;
  	analisar();
  	return true;
  }
  //----------------
  void analisar()
  {
  	// Scans every row and raises a "0"/"1" flag when a row has one of the listed group codes, or
  	// group 9 with one of the listed breed codes.
  	String suinos = "0";
    String equinos = "0";
  	String varios = "0";
  	String apicult = "0";
  	String[] row;
    int g = getColIndex("grupo");
	int r = getColIndex("raca");
  	for (int i=0; i<dados.size(); i++)
  	{
  		row = (String[]) dados.elementAt(i);
    	if (row[g].equals("6")) suinos = "1";
    	if (row[g].equals("9"))
    	{
	    	if (row[r].equals("70")) equinos = "1";
	    	if (row[r].equals("74") || row[r].equals("76") || row[r].equals("84") || row[r].equals("66") || row[r].equals("75") || row[r].equals("68")) varios = "1";
	    	if (row[r].equals("62")) apicult = "1";    			
    	}
  	}
  }
  //----------------
  void on_update(String colname, int nRow, String v)
  {
    // A changed group clears the breed, and a changed breed clears the type, so a row never keeps
    // a breed or type from another group.
    if (colname.equals("grupo_d"))
    {
      String grupo = CTabelas.GrupoAnim.lookup(1, v, 0);
      // Re-picking the same group leaves the breed and type untouched.
      if (!grupo.equals(getColValue("grupo", nRow)))
      {
      	setColValue("grupo", nRow, grupo);
      	setColValue("raca_d", nRow, "");
      	// The recursive call stores the code looked up for "" in raca and then cascades on to
      	// existe_d.
      	on_update("raca_d", nRow, "");
      }
    }
    //
    if (colname.equals("raca_d"))
    {
    	String raca = CTabelas.RacaAnim.lookup(1, v, 0);
    	if (!raca.equals(getColValue("raca", nRow)))
      {
    	  setColValue("raca", nRow, raca);
    	  setColValue("existe_d", nRow, "");
        on_update("existe_d", nRow, "");
      }
    }
    if (colname.equals("existe_d"))
    {
    	String existe = CTabelas.ActivAgro.lookup(1, v, 0);
      setColValue("existe", nRow, existe);
    }
    // Runs on every call, including each nested cascade call.
    analisar();
  }

  //-------------------------
  // Validar
  //-------------------------
  CHValid_Grp validar(CHValid_Grp err_list)
  {
    // Ends any in-progress cell edit and returns the list unchanged, adding no messages; it may
    // still be null.
    handler.__garbage_stop_editing();
    return err_list;
  }
}
