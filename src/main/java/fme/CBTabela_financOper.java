/*
 * Fixed six-row, two-column financing summary on the aprovHidro page, with labels in col1 and
 * amounts in col2. Rows 0 and 2 to 5 are marked not editable, which leaves the total investment
 * cost in row 1 as the only entry. The eligible expense in row 3 comes from updateTotalElegivel.
 * on_update then sets the non-eligible expense in row 2 to total minus eligible and copies it into
 * the private financing in row 5. validar only requires row 1.
 */
package fme;

class CBTabela_financOper extends CBTabela
{
    public String getPagina(){return "aprovHidro";}

    //reference to panel
    Frame_aprovHidro PAG=null;

    CBTabela_financOper()
    {
	tag="financOper";
        PAG = (Frame_aprovHidro)fmeFrame.Paginas.getPage("aprovHidro");
	if (PAG==null) return;
	started = true;
	force_xml=true;

        cols=new CHTabColModel[2];
	cols[0]=new CHTabColModel("col1","",true,false,true,null);
	cols[1]=new CHTabColModel("col2","",true,true,true,CFLib.VLD_VALOR_0);

	init_dados(6);
	PAG.getJTable_financOper().addKeyListener(new TableKeyListener(this));
        PAG.getJTable_financOper().tab = this;
	init_handler(new CHTabQuadro(),PAG.getJTable_financOper());
	handler.width=PAG.getJScrollPane_financOper().getWidth();

	handler.set_col_text(0,0.70,"L");
	handler.set_col_text(1,0.295,"C");

        // Preencher linhas
        setColValue("col1",0,"<html><b>Forma de Financiamento - Ajuda não reembolsável</b></html>");
        setColValue("col1",1,"Custo Total do Investimento");
        setColValue("col1",2,"Despesa não Elegível");
        setColValue("col1",3,"Despesa Total Elegível");
        setColValue("col1",4,"");
        setColValue("col1",5,"Financiamento Privado");

        for(int i=0; i < cols.length ; i++) cols[i].disable_row_calc = true;
	((CHTabQuadro)handler).start_rows();
        ((CHTabQuadro)handler).row_editable[0]=false;
        ((CHTabQuadro)handler).row_editable[2]=false;
        ((CHTabQuadro)handler).row_editable[3]=false;
        ((CHTabQuadro)handler).row_editable[4]=false;
        ((CHTabQuadro)handler).row_editable[5]=false;

        keyCol=0;
    }

    /**
     * Writes v into row 3 and recalculates rows 2 and 5; the row index passed to on_update is not
     * used there. Example: cost 100000 and v 80000 give 20000.0 in both rows.
     */
    void updateTotalElegivel(double v){
        setColValue("col2",3,String.valueOf(v));
        on_update("col2",0,"","");
    }

    public double getCustoTotal(){
        return _lib.to_double(getColValue("col2",1));
    }

    void on_update(String colname, int nRow, String v,String x) {
        // Label edits in col1 skip the recalculation. Empty cells count as 0, so with no eligible
        // amount rows 2 and 5 equal the total cost. If the eligible amount exceeds the cost, the
        // result goes negative.
        if (!colname.equals("col1")){
            double despNaoEleg=0;
            if (!getColValue("col2",1).equals("")) despNaoEleg=Double.parseDouble(getColValue("col2",1));
            if (!getColValue("col2",3).equals("")) despNaoEleg=despNaoEleg-Double.parseDouble(getColValue("col2",3));
            setColValue("col2",2,String.valueOf(despNaoEleg));
            setColValue("col2",5,String.valueOf(despNaoEleg));  //iguala o financiamento privado à despesa não elegivel
        }
        handler.j.repaint();
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
         if(err_list == null) err_list = new CHValid_Grp(this, "Financiamento da Operação");
         // Only the total investment cost is checked; the other amounts are derived or set
         // elsewhere.
         if (getColValue("col2",1).equals("")) err_list.add_msg(new CHValid_Msg("invtotal","Custo Total do Investimento - %o"));
         return err_list;
    }
}
