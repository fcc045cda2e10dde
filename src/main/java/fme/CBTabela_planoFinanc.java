/*
 * Payment plan on the aprovHidro page, where each row holds a date, support (apoio) and
 * self-financing, with inv derived as their sum. When apoio or autoFinanc changes, on_update
 * rewrites that row's inv. It also pushes the column sums into the matching CBData.TotFinanc
 * fields. Deleting a row reruns this so the totals follow. numerar renumbers the non-empty rows
 * and refreshes CTabelas.EstabInd, and validar flags rows that are only partly filled.
 */
package fme;

class CBTabela_planoFinanc extends CBTabela
{
    public String getPagina(){return "aprovHidro";}

    //reference to panel
    Frame_aprovHidro PAG=null;

    CBTabela_planoFinanc()
    {
	tag="planoFinanc";
        PAG = (Frame_aprovHidro)fmeFrame.Paginas.getPage("aprovHidro");
	if (PAG==null) return;
	started = true;

        cols=new CHTabColModel[4];
	cols[0]=new CHTabColModel("data","Data",true,true,true,CFLib.VLD_DATA);
	cols[1]=new CHTabColModel("apoio","Apoio",true,true,true,CFLib.VLD_VALOR_0);
        cols[2]=new CHTabColModel("autoFinanc","AutoFinanciamento",true,true,true,CFLib.VLD_VALOR_0);
        cols[3]=new CHTabColModel("inv","Investimento",true,false,true,CFLib.VLD_VALOR_0);

	init_dados(8);
	init_handler(PAG.getJTable_aprovHidro());
        PAG.getJTable_aprovHidro().addKeyListener(new TableKeyListener(this));
        PAG.getJTable_aprovHidro().tab = this;
	handler.width=PAG.getJScrollPane_aprovHidro().getWidth()-21;
	
	handler.set_col_text(0,0.25,"C");
	handler.set_col_text(1,0.25,"R");
        handler.set_col_text(2,0.251,"R");
        handler.set_col_text(3,0.251,"R");
    }

    boolean on_del_row()
    {
        // When the superclass refuses the deletion, nothing is recalculated.
        if (!super.on_del_row()) return false;
        //linha -1: refaz só os totais
        on_update("apoio",-1,null,null);
        // Both calls are needed because each refreshes a different TotFinanc field; inv is
        // refreshed by either.
        on_update("autoFinanc",-1,null,null);
        return true;
    }

    /**
     * Writes 1, 2, 3 and so on into column nCol of the non-empty rows in order, and a blank into
     * empty rows. For example, filled, empty, filled gives "1", "", "2". isRowEmpty(i) here is the
     * inherited row overload, not the private array one below.
     */
    void numerar(int nCol){
        String velho[] = new String[dados.size()];
        String novo[] = new String[dados.size()];
        int n=0;
        for(int i=0; i < dados.size() ; i++)
        {
            velho[i]=((String[])dados.elementAt(i))[nCol];
            String s;
            if (isRowEmpty(i)){
                s="";
            }else{
                n++;
                s=Integer.toString(n);
            }
            novo[i]=s;
            ((String[])dados.elementAt(i))[nCol]=novo[i];
        }
        CTabelas.EstabInd.refresh();
    }

    void on_update(String colname, int nRow, String v, String x)
    {
        //Alterar Valor apoio e auto financiamento
        if (colname.equals("apoio") || colname.equals("autoFinanc")){
            double inv=0;
            if (!getColValue("apoio",nRow).equals("")) inv=inv+Double.parseDouble(getColValue("apoio",nRow));
            if (!getColValue("autoFinanc",nRow).equals("")) inv=inv+Double.parseDouble(getColValue("autoFinanc",nRow));
            setColValue("inv", nRow, String.valueOf(inv));
        }
        // getValorColuna sums the whole column, so the totals reflect every row, not just nRow.
        if (colname.equals("apoio"))
            {CBData.TotFinanc.getByName("apoio").setStringValue(_lib.to_string(getValorColuna("apoio")));}
        if (colname.equals("autoFinanc"))
            {CBData.TotFinanc.getByName("autoFinanc").setStringValue(_lib.to_string(getValorColuna("autoFinanc")));}
        if (colname.equals("autoFinanc") || colname.equals("apoio"))
            {CBData.TotFinanc.getByName("inv").setStringValue(_lib.to_string(getValorColuna("inv")));}
    }

    double getValorColuna(String colname){
        double valorTotal=0;
        for (int i=0; i<dados.size();i++){
            valorTotal=valorTotal+_lib.to_double(getColValue(colname,i));
        }
        return valorTotal;
    }

    String on_xml(String colname, int row, String v) {
        // Only a column named freguesia is mapped through CTabelas.Freguesias; every other column
        // yields an empty string.
        if(colname.equals("freguesia")) return on_xml_d(colname, CTabelas.Freguesias, v);
        return "";
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
         if(err_list == null) err_list = new CHValid_Grp(this, "Localização das Operações");
         if(isEmpty()) err_list.add_msg(new CHValid_Msg("local", "Lista vazia"));
         // A row counts as started if any of data, apoio or autoFinanc is filled; then each of
         // those left empty adds a message with the 1-based row number. For example, a second row
         // with only apoio gives two messages, for data and autoFinanc.
         for(int i=0; i < dados.size() ; i++)
         {
            //verificar se a linha inteira está vazia. Se nao estiver tem que ter todos os cols preenchidos
            boolean empty[] = new boolean[3];
            empty[0] = getColValue("data",i).equals("");
            empty[1] = getColValue("apoio",i).equals("");
            empty[2] = getColValue("autoFinanc",i).equals("");

             if (!isRowEmpty(empty)){
                for (int ii=0;ii<empty.length;ii++)
                {
                    if (getColValue(cols[ii].col_tag,i).equals(""))
                        err_list.add_msg(new CHValid_Msg("incomplet","Linha "+(i+1)+" incompleta: " + cols[ii].col_tag+" - %o"));
                }
            }
         }
         return err_list;
    }

        /**
         * True only when every flag is true; an empty array also gives true.
         */
        private boolean isRowEmpty(boolean[] empty){
        for(int ii=0; ii < empty.length; ii++){
            if(!empty[ii]) return false;
        }
        return true;
        }
}
