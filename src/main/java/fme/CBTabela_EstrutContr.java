/*
 * Builds a three-row grid on the sitActual page that counts control structures by mode of
 * operation: manual, automatic and remote control. It has a fixed label column and a count column
 * with no validator. validar flags each of the three count cells that is left blank.
 */
package fme;

class CBTabela_EstrutContr extends CBTabela {
  @Override
  public String getPagina() { return "sitActual"; }

  Frame_sitActual PAG = null;


  CBTabela_EstrutContr() {
    tag = "EstrutContr";
    PAG = (Frame_sitActual)fmeFrame.Paginas.getPage(getPagina());
    if(PAG==null) return;
    started = true;
    
    cols = new CHTabColModel[2];
    cols[0] = new CHTabColModel("func1","Funcionamento",true,false,true,null); 
    cols[1] = new CHTabColModel("num1","Nº",true,true,true,null); 

    init_dados(3);
    init_handler(new CHTabQuadro(),PAG.getJtableEstruturas());
    PAG.getJtableEstruturas().addKeyListener(new TableKeyListener(this));
    PAG.getJtableEstruturas().tab = this;

    // The width is taken 21 pixels narrower than the scroll pane before the fractional column
    // widths are applied.
    handler.width = PAG.getJScrollPaneEstruContr().getWidth()-21;

    setColValue("func1",0,"Manual");
    setColValue("func1",1,"Automático");
    setColValue("func1",2,"Controlo remoto");

    handler.set_col_text(0, 0.65,"L");
    handler.set_col_text(1, 0.45,"R");

    ((CHTabQuadro)handler).start_rows(); 

    
    keyCol = 0;
    
  }




  CHValid_Grp validar(CHValid_Grp err_list) {
    if (err_list == null ) err_list = new CHValid_Grp(this, "Estruturas de controlo e regulação do escoamento em canais");

    
    // Only blank cells are flagged, so an entered 0 passes.
    if(getColValue("num1",0).equals("")) err_list.add_msg( new CHValid_Msg("val", "Manual? - %o"));
    if(getColValue("num1",1).equals("")) err_list.add_msg( new CHValid_Msg("val", "Automático- %o"));
    if(getColValue("num1",2).equals("")) err_list.add_msg( new CHValid_Msg("val", "Controlo Remoto - %o"));
    
    return err_list;
  }


}
