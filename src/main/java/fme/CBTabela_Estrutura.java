/*
 * Builds a land-structure grid on the EstruturaFundiaria page for a table and scroll pane that the
 * caller supplies. Row 0 holds totals, and rows 1 to 6 split holdings by size class into count,
 * area and percentage columns. on_update recomputes the total of the edited column. For count or
 * area edits it also recomputes each row's share of the total count and then totals those shares.
 * The two getters read the totals in row 0.
 */
package fme;

import javax.swing.JScrollPane;

class CBTabela_Estrutura extends CBTabela {
  @Override
  public String getPagina() { return "EstruturaFundiaria"; }

  Frame_EstruturaFundiaria PAG = null;

  CBTabela_Estrutura(String _tag, JTable_Tip _table, JScrollPane _scrollpane) {
    tag = _tag;
    PAG = (Frame_EstruturaFundiaria)fmeFrame.Paginas.getPage(getPagina());
    if(PAG==null) return;
    started = true;
    
    cols = new CHTabColModel[4];

    cols[0] = new CHTabColModel("var", "Variável", true, false, true, null);
    cols[1] = new CHTabColModel("num", "N.º", true, true, true, CFLib.VLD_INT);
    cols[2] = new CHTabColModel("area", "Área (ha)", true, true, true, CFLib.VLD_VALOR_0);
    cols[3] = new CHTabColModel("perc", "%", true, false, true, CFLib.VLD_PERC);

    init_dados(7);
    _table.addKeyListener(new TableKeyListener(this));
    init_handler(new CHTabQuadro(), _table);


    handler.width = _scrollpane.getWidth();
    handler.set_col_text(0, 0.500, "L");
    handler.set_col_text(1, 0.115, "C");
    handler.set_col_text(2, 0.190, "C");
    handler.set_col_text(3, 0.190, "C");


    setColValue("var", 0, "Total de Explorações");
    setColValue("var", 1, "Explorações <= 1 ha");
    setColValue("var", 2, "Explorações entre 1 e 5 ha");
    setColValue("var", 3, "Explorações entre 5 e 20 ha");
    setColValue("var", 4, "Explorações entre 20 e 50 ha");
    setColValue("var", 5, "Explorações entre 50 e 100 ha");
    setColValue("var", 6, "Explorações maiores que 100 ha");

    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;
    cols[2].disable_row_calc = true;

    ((CHTabQuadro) handler).start_rows();
    ((CHTabQuadro) handler).row_editable[0] = false;
    
    keyCol = 0;
    
  }

  public int getNumExploracoes() {
      double d = 0.0;
      // The count is parsed as a double and truncated, so 12.7 yields 12, and a blank yields 0.
      if(!getColValue("num",0).equals("")) d = Double.parseDouble(getColValue("num",0));
      return (int) d;
  }
 
  public double getAreaExploracao(){
      double totarea = 0.0;
      if(!getColValue("area",0).equals("")) totarea = Double.parseDouble(getColValue("area",0));
      return totarea;
  }



  void on_update(String colname, int nRow, String x) {
      
      if(!colname.equals("var")){
          double tot = 0;
          
          // Row 0 is skipped, so the old total is not added into the new one.
          for (int i=1; i<df_nlines; i++) {
            if(!getColValue(colname,i).equals("")) tot += Double.parseDouble(getColValue(colname,i));
          }
          setColValue(colname, 0, String.valueOf(tot));
          
          
          if(!colname.equals("perc")) {
              
                // Percentages always use the count column, whichever column was edited. A count
                // total of 20 and 5 holdings in a row give that row 25.0, and a zero total leaves
                // 0.
                double total_N = 0, N = 0, perc = 0;
                
                for (int i=1; i<df_nlines; i++) {
                    total_N = 0;
                    N = 0;
                    perc = 0;

                    if(!getColValue("num",0).equals(""))  total_N = Double.parseDouble(getColValue("num",0));
                    if(!getColValue("num",i).equals(""))  N = Double.parseDouble(getColValue("num",i));
                    
                    if (total_N > 0) perc = (N / total_N) * 100;
                    setColValue("perc", i, String.valueOf(perc));
                    
                }
                
                // Recursing with perc sums the new percentages into row 0. That call stops after
                // the sum because its column is perc.
                on_update("perc",nRow,x);
              
          }
          
      }

      handler.j.repaint();
  }
  

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null ) { err_list = new CHValid_Grp(this, "Estrutura Fundiária"); }
    
    // No checks are made, so only messages already in a group passed in are returned.
    return err_list;
  }


}
