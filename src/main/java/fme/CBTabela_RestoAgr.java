/*
 * Backs the "RestoAgr" table, where concelho, freguesia, sector and activity each have a hidden
 * code column beside a shown description column, followed by an area/head-count column. The
 * description combos feed on_update, which looks up the matching code and keeps pairs in step.
 * When a concelho or sector changes, on_update clears the dependent freguesia or activity. The two
 * _filter_populate methods narrow the dependent combos to the row's parent code. validar only
 * ensures a group exists and adds no messages of its own.
 */
package fme;

class CBTabela_RestoAgr extends CBTabela
{
    @Override
    public String getPagina() { return "RestoAgr"; }

    Frame_RestoAgr PAG=null;

    CBTabela_RestoAgr()
    {
        tag="RestoAgr";
        PAG = (Frame_RestoAgr)fmeFrame.Paginas.getPage("RestoAgr");
        // If the page is absent the constructor returns with started unset and no columns.
        if(PAG==null) return;
        started=true;
        PAG.getJTable_RestoAgr().setName("RestoAgr");
        PAG.getJTable_RestoAgr().addKeyListener(new TableKeyListener(this));

        cols=new CHTabColModel[ 9 ];
        cols[ 0]=new CHTabColModel("concelho"    ,null             ,true ,false,false ,null );
        cols[ 1]=new CHTabColModel("concelho_d"  ,"Concelho"       ,true ,true  ,true  ,null );
        cols[ 2]=new CHTabColModel("freguesia"   ,null             ,true ,false,false ,null );
        cols[ 3]=new CHTabColModel("freguesia_d" ,"Freguesia"      ,false,true  ,true  ,null );

        
        cols[ 4]=new CHTabColModel("sector"      ,null             ,true ,false ,false ,null );
        cols[ 5]=new CHTabColModel("sector_d"    ,"Sector /<br>Raça Animal" ,true ,true ,true,null );
        cols[ 6]=new CHTabColModel("activ"    ,null             ,true ,false ,false ,null );
        cols[ 7]=new CHTabColModel("activ_d"  ,"Actividade /<br>Tipo de Animal" ,true ,true  ,true  ,null );
        cols[ 8]=new CHTabColModel("area_cab"    ,"Área(ha)<br>ou<br>Cabeças"      ,true ,true  ,true  ,CFLib.VLD_VALOR );

        init_handler(PAG.getJTable_RestoAgr());



        handler.width=PAG.getJScrollPane_RestoAgr().getWidth()-21;

        // Concelho and sector use one combo builder and freguesia and activity another; the
        // dependent pair is the one filtered by the methods below.
        handler.set_col_comboS(1   ,0.18    ,null ,CTabelas.Concelhos,1 ,150);
        handler.set_col_comboF(3   ,0.18    ,null ,CTabelas.Freguesias,1 ,150);
        handler.set_col_comboS(5  ,0.23 ,null ,CTabelas.SectAgro   ,1 ,230);
        handler.set_col_comboF(7  ,0.28 ,null ,CTabelas.ActivAgro   ,1 ,270);
        handler.set_col_text(8   ,0.13 ,"R");
        



        init_dados(14);

    }

    /**
     * FreguesiasF1 is a shared table, so each call resets its filter: cleared when the row has no
     * concelho, otherwise filtered on its column 2 by the row's concelho code, before filling the
     * combo with the row's freguesia.
     */
    void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row)
    {
        String freguesia=getColValue("freguesia",row);
        String concelho=getColValue("concelho",row);
        if(concelho.length()==0) CTabelas.FreguesiasF1.clear_combo();
        else CTabelas.FreguesiasF1.set_filter(2,concelho);
        CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia);
    }

    void _filter_populate_actividades(SteppedComboBox cboFiltered, int row)
    {
        String sector=getColValue("sector",row);
        String activ=getColValue("activ",row);
        // Same pattern for activities: no sector clears ActivAgroF1, otherwise it is filtered on
        // CTabelas.ExisteLink by the sector code.
        if(sector.length()==0) CTabelas.ActivAgroF1.clear_combo();
        else CTabelas.ActivAgroF1.set_filter(CTabelas.ExisteLink,sector);
        CTabelas.ActivAgroF1._populateComboBox(cboFiltered,activ);
    }


    void on_update(String colname, int nRow, String v)
    {

        if(colname.equals("concelho_d"))
        {
            String concelho=CTabelas.Concelhos.lookup(1,v,0);
            // The freguesia is cleared only when the concelho code actually changes, so picking
            // the same concelho again keeps it.
            if(!concelho.equals(getColValue("concelho",nRow)))
            {
                setColValue("concelho"   ,nRow ,concelho);
                setColValue("freguesia_d",nRow ,"");
                setColValue("freguesia"  ,nRow ,"");
            }
        }
        if(colname.equals("freguesia_d"))
        {
           
            // Looks the description up in the filtered FreguesiasF1 table, which holds the list
            // the combo was last filled from.
            String freguesia=CTabelas.FreguesiasF1.lookup(1,v,0);
                setColValue("freguesia" ,nRow ,freguesia);
        }
          
       
        if(colname.equals("freguesia"))
        {
                // The reverse direction, code to description, uses the full Freguesias table, so a
                // code set directly on a row still gets its description.
                String freguesia_d=CTabelas.Freguesias.lookup(0,v,1);
                setColValue("freguesia_d" ,nRow ,freguesia_d);
        }
         if(colname.equals("sector_d"))
        {
            String sector=CTabelas.SectAgro.lookup(1,v,0);
            if(!sector.equals(getColValue("sector",nRow)))
            {
                setColValue("sector"  ,nRow ,sector);
                setColValue("activ_d" ,nRow ,"");
                // The recursive call reruns the activ_d branch, so the "activ" code is recomputed
                // from the blanked description instead of keeping the old sector's value.
                on_update("activ_d",nRow,"");
            }
        }
         if(colname.equals("activ_d"))
         {
             String activ=CTabelas.ActivAgro.lookup(1,v,0);
             setColValue("activ"  ,nRow ,activ);
         }
    }


    String on_xml(String colname, int row, String v)
    {

        // Only the freguesia column produces XML output, from the full Freguesias table; every
        // other column returns "".
        if(colname.equals("freguesia"))
        {
            return on_xml_d(colname, CTabelas.Freguesias , v);
        }
        return "";
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        handler.__garbage_stop_editing();

        if(err_list==null) err_list=new CHValid_Grp(this,"Restante Sistema Produtivo");

        return err_list;
    }
}
