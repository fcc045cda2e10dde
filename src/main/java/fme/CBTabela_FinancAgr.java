/*
 * Builds the financing-structure grid of the FinancAgr page. Its rows come from
 * CTabelas.FinancAgr.data_table, and its columns are an account code, a description, six year
 * slots, a total, a percentage and an order field. The constructor calls on_update_limites to
 * define the columns for six years from the first candidature year. It then loads codes,
 * descriptions, editability, autocalc formulas and footnotes from the data rows. Editing a year
 * cell recomputes row totals and each row's share of the financing total, and validar requires the
 * financing and investment totals to match.
 */
package fme;

class CBTabela_FinancAgr extends CBTabela {
  @Override
  public String getPagina() { return "FinancAgr"; }

  Frame_FinancAgr PAG = null;


  int financiamento=-1;
  int investimento=-1;
  int elegivel=-1;
  int ano_inicio, ano_fim;

  CBTabela_FinancAgr() {
    super();
    tag = "Financ";
    PAG = (Frame_FinancAgr)fmeFrame.Paginas.getPage(getPagina());
    if(PAG==null) return;
    started = true;
    
    PAG.getJTable_FinancAgr().addKeyListener(new TableKeyListener(this));

    int anoI = CFLib.VLD_ANO_CAND.ano_inicial;
    // Counting the first year gives six years, so all six year columns start active.
    int anoF = anoI+6-1;
    on_update_limites(anoI, anoF);
    init_dados(CTabelas.FinancAgr.data_table.size());

    ((CHTabQuadro)handler).start_rows();
    keyCol = 0;

    // Actualiza a Nota
    String nota="", s="";
    int n=0;   
    for(int i=0;i<df_nlines;i++) {
      String row[] = CTabelas.FinancAgr.data_table.elementAt(i);
      // Rows coded 90 and 91 mark the financing and investment rows used by the percentage and
      // validation logic.
      if(row[0].equals("90")) this.financiamento = i;
      else 
      if(row[0].equals("91")) this.investimento = i;
      
      ((String[])dados.elementAt(i))[0] = row[0];
      ((String[])dados.elementAt(i))[1] = row[1];
      
      if(!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i] = row[3];
      // Footnotes are joined with br tags, and n counts them so the page can size its components.
      if(!row[4].equals("*")) { nota+=s+row[4]; s="<br>"; n++; }
    }  
    PAG.jLabel_nota.setText("<html>"+nota+"</html>");
    PAG.setComponentSize(df_nlines, n);
  }

  void on_update_limites(int anoI, int anoF) {
    if(!started) return;
    this.ano_inicio = anoI;
    this.ano_fim = anoF;

    cols = new CHTabColModel[6+5];
    cols[0] = new CHTabColModel("conta",null, true,false,false,null); 
    cols[1] = new CHTabColModel("conta_d","Rubricas",false,false,true,null); 

    // Nomes dos anos das colunas
    int c=2;
    int n=0;
    int ano = anoI;
    for(;ano<=anoF;ano++) {
      cols[c++] = new CHTabColModel("val_"+n,Integer.toString(ano),true,true,true,CFLib.VLD_VALOR_S); 
      n++;
    }    
    // Years after anoF keep their slot as hidden, non-editable columns. With six years or fewer,
    // this keeps the total at index 8, where the disable steps below expect it.
    for(;ano<(anoI+6);ano++) {
      cols[c++] = new CHTabColModel("val_"+n,null,false, false, false, null); 
      n++;
    }
    
    cols[c++] = new CHTabColModel("total","Total",false,false,true,CFLib.VLD_VALOR_S); 
    cols[c++] = new CHTabColModel("perc","%",false,false,true,CFLib.VLD_VALOR_S); 
    cols[c++] = new CHTabColModel("n_ordem",null,true,false,false,null); 

    init_handler(new CHTabQuadro(),PAG.getJTable_FinancAgr());

    handler.width = PAG.getJScrollPane_FinancAgr().getWidth();
    handler.set_col_text(1, 0.3, null);
    c=2;
    for(ano=anoI; ano<=anoF; ano++) {
      handler.set_col_text(c++, 0.125, "R"); 
    }    
    for(;ano<(anoI+6);ano++) c++;
    handler.set_col_text(c++, 0.125, "R"); 
    handler.set_col_text(c++, 0.072, "R"); 

    // Desactivar autocalculo nas 2 primeiras colunas
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;

    c=8;
    cols[c++].disable_row_calc = true; 
    cols[c++].disable_row_calc = true; 
    cols[c++].disable_row_calc = true; 

    // With no rows loaded the method stops here, and the constructor starts the rows and applies
    // the row flags itself.
    if(df_nlines==0) return;
    ((CHTabQuadro)handler).start_rows();

    for(int i=0;i<df_nlines;i++) {
      String row[] = CTabelas.FinancAgr.data_table.elementAt(i);
      if(!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i] = false;
      if(!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i] = row[3];
    }  
  }

  void on_update(String colname, int nRow, String v) {

    if(colname.startsWith("val_")) {
      double total[] = new double[dados.size()];
      // autocalc runs before the sums, so the totals read the cells as autocalc leaves them.
      autocalc();
      
      // Calcula o Total
      for(int i=0; i<dados.size(); i++) {
        double s = 0;
        for(int j=2, ano=ano_inicio;ano<=ano_fim;j++,ano++) {
          s += _lib.to_double(((String[])dados.elementAt(i))[j]);
        }
        
        total[i] = _lib.round(s);
        ((String[])dados.elementAt(i))[getColIndex("total")] = Double.toString(total[i]);
      }

      // Calcula a Percentagem
      if(financiamento==-1) return;
      // This is reached only when a financing row exists. Otherwise the return above also skips
      // numerar and the repaint.
      for(int i=0; i<dados.size(); i++) {
        // Example: a financing total of 200 and a row total of 50 give 25 before _lib.round. A
        // financing total of 0 blanks every percentage.
        if(total[financiamento]==0 || i==investimento || i==elegivel) {
          ((String[])dados.elementAt(i))[getColIndex("perc")] = "";
        } else {
          double perc = _lib.round((total[i] / total[financiamento])*100);
          ((String[])dados.elementAt(i))[getColIndex("perc")] = Double.toString(perc);
        }
      }

      CBData.set_findoc();
    }
    
    numerar(10);

    handler.j.repaint();
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null) err_list = new CHValid_Grp(this, "Estrutura de Financiamento (Recursos Financeiros)");
    
    double ft = _lib.to_double(getColValue("total",financiamento));
    double it = _lib.to_double(getColValue("total",investimento));
    // The totals are compared exactly as doubles, after the rounding applied in on_update.
    if(ft != it) err_list.add_msg(new CHValid_Msg("total", "O Financiamento ("+_lib.to_format(ft)+") deve ser igual ao Investimento."));
    
    return err_list;
  }


}
