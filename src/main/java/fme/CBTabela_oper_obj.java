/*
 * Eight-row indicator table on the sitActual2 page. Each row holds a fixed indicator name, a unit
 * on the rows that have one, and a value the user types. getAreaExploracoes reads row 0 and
 * getNumExploracoes reads row 1. A value typed in row 3, the number of blocks, is copied into the
 * static numBlocos, and the EstruturaFundiaria page is refreshed. validar requires a value on
 * every row.
 */
package fme;

class CBTabela_oper_obj extends CBTabela
{
    public String getPagina(){return "sitActual2";}

    //reference to panel
    Frame_sitActual2 PAG=null;

    /**
     * Static, so it is shared by every instance; it stays 1 until row 3 first gets a value.
     */
    public static int numBlocos=1; //variavel estatica
    
    CBTabela_oper_obj()
    {
	tag="op_obj";
        PAG = (Frame_sitActual2)fmeFrame.Paginas.getPage("sitActual2");
	if (PAG==null) return;
	started = true;


        cols=new CHTabColModel[3];
	cols[0]=new CHTabColModel("ind","Indicador",true,false,true,null);
	cols[1]=new CHTabColModel("uni","Unidade",false,false,true,null);
	cols[2]=new CHTabColModel("val","Valor",true,true,true,CFLib.VLD_VALOR_0);

	init_dados(8);
	init_handler(PAG.getJTable_objectivos());
        PAG.getJTable_objectivos().addKeyListener(new TableKeyListener(this));

	handler.width=PAG.getJScrollPane_objectivos().getWidth()-21;
	handler.set_col_text(0,0.732,"L");
	handler.set_col_text(1,0.10,"C");
	handler.set_col_text(2,0.20,"R");

	setColValue("ind",0,"Área total beneficiada");
	setColValue("ind",1,"Nº explorações beneficiadas");
	setColValue("ind",2,"Nº agricultores abrangidos");
        setColValue("ind",3,"Nº de blocos da operação");
        setColValue("ind",4,"Rede de drenagem");
        setColValue("ind",5,"Rede eléctrica");
        setColValue("ind",6,"Rede viária");
        setColValue("ind",7,"Custo total da operação");

	// Rows 1 to 3 are counts and get no unit.
	setColValue("uni",0,"ha");
        setColValue("uni",4,"km");
        setColValue("uni",5,"km");
        setColValue("uni",6,"km");
        setColValue("uni",7,"€");

    }

    /**
     * The value is parsed as a double and truncated, so "12.7" gives 12 and an empty cell gives 0.
     */
    public int getNumExploracoes(){
        double d=0;
        if (!getColValue("val",1).equals("")) d=Double.parseDouble(getColValue("val",1));
        return (int)d;
    }

    public double getAreaExploracoes(){
        double area=0;
        if (!getColValue("val",0).equals("")) area=Double.parseDouble(getColValue("val",0));
        return area;
    }

     void on_update(String colname, int nRow, String v) {
        // Clearing row 3 leaves numBlocos at its previous value. A decimal such as "2.5" makes
        // Integer.parseInt throw before the refresh.
        if (nRow ==3 && !getColValue("val",nRow).equals("")){
            numBlocos=Integer.parseInt(getColValue("val",nRow));
            //update automatico das label's da janela de fraccoes.
            ((Frame_EstruturaFundiaria)fmeFrame.Paginas.getPage("EstruturaFundiaria")).refresh();
        }

        handler.j.repaint();
     }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
         if(err_list == null) err_list = new CHValid_Grp(this, "Objectivos Especificos");
         if(isEmpty()) err_list.add_msg(new CHValid_Msg("perobj", "Lista vazia"));
         for(int i=0; i < dados.size(); i++)
         {
            //mascara: "-" pode ficar vazio, "R" tem de estar preenchido
            String mask = "--R";
            TabError e[] = isIncompletAll(i, mask);
            for (int ii=0;e!=null && ii<e.length;ii++)
            {
                // Each message is prefixed with the indicator name of the row it reports.
                err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg(getColValue("ind", e[ii].row)+"- %o")));
            }
         }//end for(int i
         return err_list;
    }

}
