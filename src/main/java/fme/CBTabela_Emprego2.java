/*
 * Builds a second employment grid on the sitActual page, bound to the second employment table and
 * tagged Emprego2. It has three fixed rows under a label column, with counts for men and women.
 * Row 0 is read-only, and on_update rewrites it as the sum of rows 1 and 2 in whichever count
 * column changed. validar collects the base class's incomplete-row errors into a group named for
 * this table.
 */
package fme;

class CBTabela_Emprego2 extends CBTabela {
  @Override
  public String getPagina() { return "sitActual"; }

  Frame_sitActual PAG = null;


  CBTabela_Emprego2() {
    tag = "Emprego2";
    PAG = (Frame_sitActual)fmeFrame.Paginas.getPage(getPagina());
    // A missing page leaves started false and skips every setup step below.
    if(PAG==null) return;
    started = true;
    
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("ind","",true,false,true,null); 
    cols[1] = new CHTabColModel("homens","Homens",true,true,true,CFLib.VLD_NUM_0); 
    cols[2] = new CHTabColModel("mulheres","Mulheres",true,true,true,CFLib.VLD_NUM_0); 

    init_dados(3);
    init_handler(new CHTabQuadro(),PAG.getJTableEmpr2());
    PAG.getJTableEmpr2().addKeyListener(new TableKeyListener(this));
    PAG.getJTableEmpr2().tab = this;

    handler.width = PAG.getJScrollPaneEmpr2().getWidth();
    handler.set_col_text(0, 0.550,"L");
    handler.set_col_text(1, 0.149,"C");
    handler.set_col_text(2, 0.149,"C");

    setColValue("ind",0,"Nº de Empregos a criar pela operação");
    setColValue("ind",1,"Durante a construção:");
    setColValue("ind",2,"Durante a exploração");
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;
    cols[2].disable_row_calc = true;

    ((CHTabQuadro)handler).start_rows(); 
    ((CHTabQuadro)handler).row_editable[0]= false;

    
    keyCol = 0;
    
  }




  @Override
  void on_update(String colname, int nRow, String v, String x) {
    if (colname.equals("homens") || colname.equals("mulheres")) {
      int perm = 0, temp=0;
      // Empty cells are taken as 0, so 3 and a blank give 3 in row 0. Text that is not an integer
      // makes Integer.parseInt throw.
      if(!getColValue(colname,1).equals("")) perm = Integer.parseInt(getColValue(colname,1));
      if(!getColValue(colname,2).equals("")) temp = Integer.parseInt(getColValue(colname,2));
      setColValue(colname, 0, String.valueOf(perm+temp));
    }
    handler.j.repaint();
  }

  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null ) err_list = new CHValid_Grp(this, "Impacto Previsto no Emprego2");

    if(isEmpty()) err_list.add_msg(new CHValid_Msg("per", "Lista vazia"));
    else {
      
      for (int i = 0; i < dados.size(); i++) {
        String mask = "-RR";        
        TabError[] e = isIncompletAll(i, mask);
        for (int ii=0; e != null && ii<e.length; ii++) {
          // Messages carry the row label, so construction and exploration errors can be told
          // apart.
          err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg(getColValue("ind", e[ii].row) + "- %o")));
        }
                
      }
      
    }
    
    return err_list;
  }


}
