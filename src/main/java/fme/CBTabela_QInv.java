/*
 * Backs the 12-column investment table on the "QInv" page, turning description picks into codes
 * and keeping an "iva" total column filled per row. on_updateColunas builds the column models and
 * the table handler, then recomputes every row. on_update computes a row's "iva" value from
 * montante and taxaiva, sums that column over all rows and sends the sum to CBData.QInvReg and
 * CBData.fOper. The static _iva flag is set by on_updateColunas and read by on_update and getMask,
 * so its value at call time decides both the computed totals and the validation mask.
 */
package fme;

import java.util.Vector;

import javax.swing.JComboBox;

class CBTabela_QInv extends CBTabela
{
    @Override
    public String getPagina() { return "QInv"; }

    JComboBox     cboEstabs=null;
    Frame_QInv   PAG=null;
    /**
     * Static, so every instance shares it; on_updateColunas stores the negation of its argument,
     * so calling it with true leaves _iva false and the "iva" column just copies montante.
     */
    static boolean _iva=false;



    CBTabela_QInv()
    {
        tag="Inv";
        PAG = (Frame_QInv)fmeFrame.Paginas.getPage("QInv");
        // With no "QInv" page registered the constructor stops here, leaving started unset and
        // cols null.
        if(PAG==null) return;

        PAG.getJTable_QInv().setName("QInv_Tabela");
        started=true;
        on_updateColunas(true);
        init_dados(12);
    }

    /**
     * Rebuilds all 12 column models and reattaches the handler; the taxaiva column's header and
     * last flag depend on iva, and its text editor is set only when iva is false.
     */
    void on_updateColunas(boolean iva)
    {
        _iva=!iva;
        cols=new CHTabColModel[ 12 ];
        cols[0]=new CHTabColModel("n_ordem"    ,"Nº"      ,true ,true ,false ,null );
        cols[1]=new CHTabColModel("n_ordem_d"  ,"Nº"      ,true ,true ,true  ,null );
        cols[2]=new CHTabColModel("descricao"  ,"Classificação/Descrição"     ,true ,true ,false     ,null );
        cols[3]=new CHTabColModel("descricao_d","Classificação/Descrição"     ,true ,true ,true ,null );
        cols[4]=new CHTabColModel("unicap"     ,"Unidade" ,true ,true ,false ,null );
        cols[5]=new CHTabColModel("unicap_d"   ,"Unidade" ,true ,true ,true ,null );
        cols[6]=new CHTabColModel("unidades"   ,"Quantidade" ,true  ,true  ,true  ,CFLib.VLD_VALOR_0 );
        cols[7]=new CHTabColModel("calendario_in" ,"Data<br>de<br>Início" ,true ,true ,true   ,CFLib.VLD_DATA );
        cols[8]=new CHTabColModel("calendario_fim","Data<br>de<br>Conclusão" ,true ,true ,true   ,CFLib.VLD_DATA );
        cols[9]=new CHTabColModel("montante" ,"<html>Investimento"     ,true ,true ,true   ,CFLib.VLD_VALOR_0 );
        cols[11]=new CHTabColModel("iva"    ,"<html>Investimento<br> Total</html>"  ,true  ,false ,true ,CFLib.VLD_VALOR_0 );
        if(iva)
            cols[10]=new CHTabColModel("taxaiva","<html>Taxa<br>de IVA (%)</html>"   ,true ,true ,false ,CFLib.VLD_VALOR_0);
        else
            cols[10]=new CHTabColModel("taxaiva","<html>Taxa<br>de IVA</html>"   ,true ,true ,true ,CFLib.VLD_VALOR_0);
        init_handler(PAG.getJTable_QInv());
        PAG.getJTable_QInv().addKeyListener(new TableKeyListener(this));
        PAG.getJTable_QInv().tab=this;
        handler.width=PAG.getJScrollPane_QInv().getWidth();
        
        handler.set_col_comboF(1   ,0.15   ,"C" ,CTabelas.Nada      ,0 ,100);
        handler.set_col_comboS(3   ,0.15   ,null ,CTabelas.desc       ,1 ,100);
        handler.set_col_comboS(5   ,0.105  ,null ,CTabelas.UniExp     ,1 ,150);
        handler.set_col_text(6,0.100,"R");
        handler.set_col_text(7,0.1,"C");
        handler.set_col_text(8,0.1,"C");
        handler.set_col_text(9,0.117,"C");
        
        handler.set_col_text(11,0.117,"C");
        
       
        if(!iva) handler.set_col_text(10,0.117,"C");

        // Recomputes "iva" for each existing row so the stored values and the totals match the new
        // _iva setting.
        for(int i=0 ; i<dados.size() ; i++)
            on_update("montante" ,i, null,null );


    }
    boolean on_del_row()
    {
        if(!super.on_del_row()) return false;
        // "iva" matches no branch in on_update, so this call only re-sums the total over the
        // remaining rows; the row index 0 plays no part.
        on_update("iva",0,null,null);
        return true;
    }
    boolean on_up_row()
    {
        if(!super.on_up_row()) return false;
        return true;
    }

    boolean on_copy_row()
    {
        if(!super.on_copy_row()) return false;
        on_update("iva",0,null,null);
        return true;
    }

    /**
     * Lists each distinct non-empty n_ordem from CBData.LocalInd once, keeping the first row that
     * has it; for n_ordem values "1", "1", "2", "" the combo gets two entries, "1" and "2".
     */
    void _populate_n_local2(SteppedComboBox cboFiltered, int row)
    {
        String n_local=getColValue("n_ordem",row);
        CTabela N_local=new CTabela();
        Vector<String> locs=new Vector<String>();
        N_local.dCol=0;
        N_local.cCol=0;
        if(!CBData.LocalInd.dados.isEmpty())
        {
            for(int i=0; i<CBData.LocalInd.dados.size(); i++){
                if(!CBData.LocalInd.getColValue("n_ordem",i).equalsIgnoreCase("") && !locs.contains(CBData.LocalInd.getColValue("n_ordem",i))){
                    N_local.data_table.add((String[])CBData.LocalInd.dados.elementAt(i) );
                    locs.add(CBData.LocalInd.getColValue("n_ordem",i));
                }
            }
        }
        else
            N_local.data_table=new Vector<String[]>();
        // The row's current n_ordem is passed along with the built list.
        N_local._populateComboBox(cboFiltered,n_local);
    }

    void on_update(String colname, int nRow, String v, String x)
    {
        if(colname.equals("descricao_d")){
            String s=CTabelas.desc.lookup(1,v,0);
            setColValue("descricao",nRow,s);
        }
        if(colname.equals("unicap_d")){
            String unicap=CTabelas.UniExp.lookup(1,v,0);
            setColValue("unicap",nRow,unicap);
        }
        if(colname.equals("classe_d"))
        {
            String classe=CTabelas.DespInd.lookup(1,v,0);
            setColValue("classe",nRow,classe);
        }
        if(colname.equals("montante") || colname.equals("taxaiva") )
        {
            String valComIva="";
            if(_iva){
                String taxa_iva=getColValue("taxaiva",nRow);
                // A blank tax rate leaves "iva" blank, and the totals loop below skips blank
                // cells.
                if(taxa_iva.length()==0) valComIva="";
                else
                {
                    double valor=0, taxa=0;
                // A blank montante counts as 0.
                if(!getColValue("montante",nRow).equals(""))   valor= Double.parseDouble(getColValue("montante",nRow));
                if(!getColValue("taxaiva",nRow).equals(""))   
                {
                    if(getColValue("taxaiva",nRow).equals("0")) taxa=0;
                    else taxa= Double.parseDouble(taxa_iva)/100;
                }
                    double rata=0;
                    // Pro-rata reduces the tax only when regime_iva is "2": montante 1000 and
                    // taxaiva 23 with pro_rata 40 give 1000*(1+0.23*0.6)=1138 before _lib.round;
                    // any other regime gives 1230.
                    if(CBData.QInvReg.getByName("regime_iva").v.equals("2")) rata=CBData.QInvReg.getByName("pro_rata").valueAsDouble()/100;
                    valComIva=_lib.to_string(_lib.round(valor*(1+(taxa * (1-rata)))));
                }
            }
            else  valComIva=getColValue("montante",nRow);
            setColValue("iva",nRow, valComIva);
        }

        //Actualiza totais
        //Total Investimento
        double invTotal=0;
        // Sums every non-blank "iva" cell; Double.parseDouble throws NumberFormatException if a
        // cell holds non-numeric text.
        for(int i=0 ; i<dados.size() ; i++)
        {
            if(!getColValue("iva",i).equals(""))
            {
                invTotal+= Double.parseDouble(getColValue("iva",i));
            }
        }
        CBData.QInvReg.updateTotalInv(invTotal);
        CBData.fOper.updateTotalElegivel(invTotal);
        handler.j.repaint();
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        handler.__garbage_stop_editing();
        TabError[] e=null;

        // A null group is created here, so validar works alone or adds to a caller's group; an
        // empty list still gets its "Lista vazia" message.
        if(err_list==null) err_list=new CHValid_Grp(this,"Classificação dos Investimentos");
        if(isEmpty()) err_list.add_msg(new CHValid_Msg("q_invest" , "Lista vazia"));

        for(int i=0; i<dados.size(); i++)
        {
            String mask=getMask(i);
            e=isIncompletAll(i,mask);
            // Each incomplete cell becomes its own message carrying its row and column.
            for(int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg( new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"),e[ii].row,e[ii].col) );
        }
        return err_list;
    }

    /**
     * The 12 characters line up with the 12 columns; only position 10 (taxaiva) varies, giving
     * "-R-R-RRRRRRR" when _iva is true and "-R-R-RRRRR-R" otherwise.
     */
    private String getMask(int nRow)
    {
        StringBuffer mask=new StringBuffer("-R-R-RRRRR");
        if(_iva){mask.append("R");}
        else{mask.append("-");}

        mask.append("R");

        return mask.toString();
    }
}
