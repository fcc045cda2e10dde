/*
 * Backs the "Vendas" sales-destination table: product, market country, physical unit, and
 * quantity/value pairs for the pre-application and the cruise year. Country and unit each have a
 * code column and a description column. on_update fills either one from the other, whichever was
 * set, then always calls numerar(0). validar checks every row against one fixed mask and reports
 * an empty list.
 */
package fme;

class CBTabela_Vendas extends CBTabela
{
    @Override
    public String getPagina() { return "Vendas"; }

    Frame_Vendas PAG=null;

    CBTabela_Vendas()
    {
        // The tag differs from the page key "Vendas" that getPage and getPagina use.
        tag="VendPrestServ";
        PAG = (Frame_Vendas)fmeFrame.Paginas.getPage("Vendas");
        if(PAG==null) return;
        started=true;
        
        
        cols=new CHTabColModel[ 10 ];
        cols[ 0]=new CHTabColModel("n_ordem"     ,null              ,true ,false,false ,null );
        
        cols[ 1]=new CHTabColModel("produto"     ,"Produto"          ,true ,true  ,true ,null );
        
        cols[ 2]=new CHTabColModel("pais"       ,null              ,true ,true,false ,null );
        cols[ 3]=new CHTabColModel("pais_d"   ,"Mercado (Pais)"           ,true ,true,true ,null );
        cols[ 4]=new CHTabColModel("unidade"      ,null              ,true ,true ,false ,null );
        cols[ 5]=new CHTabColModel("unidade_d"   ,"Unidade Física"          ,true ,true  ,true  ,null );

        
        cols[ 6]=new CHTabColModel("quant_p" ,"Quant."   ,true ,true ,true ,CFLib.VLD_VALOR );
        cols[ 7]=new CHTabColModel("val_p" ,"Valor" ,true ,true ,true ,CFLib.VLD_VALOR );
        cols[ 8]=new CHTabColModel("quant_c" ,"Quant."   ,true ,true ,true ,CFLib.VLD_VALOR );
        cols[ 9]=new CHTabColModel("val_c" ,"Valor" ,true ,true ,true ,CFLib.VLD_VALOR );
        ui=new GroupableTableHeaderUI();
        // The header's indexes 0–6 follow the shown columns produto, pais_d, unidade_d, quant_p,
        // val_p, quant_c and val_c, with two top-level groups over the quantity/value pairs.
        ui.setH(2,PAG.getJTable_Vendas());
        ui.add_col(0,0,1,2,"Produto");
        ui.add_col(1,0,1,2,"Mercados<br>(País)");
        ui.add_col(2,0,1,2,"Unidade<br>Física");

        
        ui.add_col(3,0,2,1,"Pré-Candidatura:");
        ui.add_col(5,0,2,1,"Ano Cruzeiro:");
        ui.add_col(3,1,1,1,"Quant.");
        ui.add_col(4,1,1,1,"Valor");
        ui.add_col(5,1,1,1,"Quant.");
        ui.add_col(6,1,1,1,"Valor");

        
        PAG.getJTable_Vendas().getTableHeader().setUI( ui );
        init_dados(16);
        init_handler(PAG.getJTable_Vendas());
        PAG.getJTable_Vendas().addKeyListener(new TableKeyListener(this));
        handler.width=PAG.getJScrollPane_Vendas().getWidth()-21;
        handler.set_col_text(1      ,0.22    ,null );
        handler.set_col_comboS(3    ,0.12    ,null ,CTabelas.Pais   ,1 ,150);
        handler.set_col_comboS(5    ,0.100 ,null ,CTabelas.UniMerc ,1 ,0);
        handler.set_col_text(6      ,0.140  ,"R");
        handler.set_col_text(7      ,0.140  ,"R");
        handler.set_col_text(8      ,0.140  ,"R");
        handler.set_col_text(9      ,0.140  ,"R");

    }

    void on_update(String colname, int nRow, String v)
    {
        // Description to code via column 1 to column 0 of CTabelas.Pais; the "pais" branch below
        // does the reverse, so setting either column fills the other.
        if(colname.equals("pais_d"))
        {
            String mercado=CTabelas.Pais.lookup(1,v,0);
            setColValue("pais",nRow,mercado);


        }
        if(colname.equals("pais"))
        {
            String mercado_d=CTabelas.Pais.lookup(0,v,1);
            setColValue("pais_d",nRow,mercado_d);
        }
         if(colname.equals("unidade_d"))
        {
            String unidade=CTabelas.UniMerc.lookup(1,v,0);
            setColValue("unidade",nRow,unidade);
        }
         if(colname.equals("unidade"))
        {
            String unidade_d=CTabelas.UniMerc.lookup(0,v,1);
            setColValue("unidade_d",nRow,unidade_d);
        }
        // Runs after every update, whatever column changed.
        numerar(0);
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        handler.__garbage_stop_editing();
        TabError[] e=null;

        if(err_list==null) err_list=new CHValid_Grp(this,"Destino das Vendas");
        // An empty table gets the "Lista vazia" message; the row loop then has nothing to check.
        if(isEmpty()) err_list.add_msg(new CHValid_Msg("Vendas" , "Lista vazia"));

        for(int i=0; i<dados.size(); i++)
        {
            // Positions 6 and 7 (pre-application quantity and value) carry '-', while positions 8
            // and 9 (cruise-year quantity and value) carry 'R', as do produto, pais_d and
            // unidade_d.
            String mask="-R-R-R--RR";
            e=isIncompletAll(i,mask);
            for(int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg( new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col) );
        }
        return err_list;
    }
}
