/*
 * Keeps the "with project" crop and activity table on the Rentab page. The user enters area and
 * per-hectare income, variable costs and water costs, and on_update derives each row's gross
 * margin, VAB and area-scaled totals. When income, costs or area change, on_update also asks
 * CBData.aH to recompute its with-project proceeds or costs. preenche rebuilds the rows from the
 * non-empty activities in CBData.aveg and CBData.aanim, getTotal sums a column, and validar
 * reports rows that are only partly filled. If the Rentab page is not registered, the constructor
 * returns before setting started or any columns.
 */
package fme;

class CBTabela_comProj extends CBTabela
{
    public String getPagina(){return "Rentab";}

    public boolean show = true;
    //reference to panel
    Frame_Rentab PAG=null;

    CBTabela_comProj()
    {
	tag="comProj";
        PAG = (Frame_Rentab)fmeFrame.Paginas.getPage("Rentab");
	if (PAG==null) return;
	started = true;
        PAG.getJTable_comProj().addKeyListener(new TableKeyListener(this));
        PAG.getJTable_comProj().tab = this;

        // Columns 5 to 9 are the ones on_update writes, and they differ from the inputs by a false
        // fourth flag; margem and vab, which can go negative, use VLD_VALOR_S0 instead of
        // VLD_VALOR_0.
        cols=new CHTabColModel[10];
	cols[0]=new CHTabColModel("cultura","Cultura ou Actividade",true,true,true,null);
	cols[1]=new CHTabColModel("area","Área ou efectivo (ha)",true,true,true,CFLib.VLD_VALOR_0);
	cols[2]=new CHTabColModel("rendimentos","<html>Rendimentos/ha<br>(€)</html>",true,true,true,CFLib.VLD_VALOR_0);
	cols[3]=new CHTabColModel("encargos","<html>Encargos<br>Variáveis<br>(s/água)/ha (€)</html>",true,true,true,CFLib.VLD_VALOR_0);
        cols[4]=new CHTabColModel("encargos_agua","<html>Encargos<br>Água/ha (€)</html>",true,true,true,CFLib.VLD_VALOR_0);
	cols[5]=new CHTabColModel("margem","<html>Margem Bruta<br>(€)</html>",true,false,true,CFLib.VLD_VALOR_S0);
	cols[6]=new CHTabColModel("rendimentos_tot","<html>Rendimentos<br>(€)</html>",true,false,true,CFLib.VLD_VALOR_0);
	cols[7]=new CHTabColModel("encargos_tot","<html>Encargos<br>Variáveis<br>(€)</html>",true,false,true,CFLib.VLD_VALOR_0);
        cols[8]=new CHTabColModel("encargos_agua_tot","<html>Encargos<br>Água<br>(€)</html>",true,false,true,CFLib.VLD_VALOR_0);
	cols[9]=new CHTabColModel("vab","<html>VAB<br>(€)</html>",true,false,true,CFLib.VLD_VALOR_S0);

	init_dados(10);

	init_handler(PAG.getJTable_comProj());
	handler.width=PAG.getJScrollPane_comProj().getWidth()-21;
	handler.set_col_text(0,0.40,"L");
	handler.set_col_text(1,0.13,"R");
	handler.set_col_text(2,0.14,"R");
	handler.set_col_text(3,0.14,"R");
	handler.set_col_text(4,0.14,"R");
	handler.set_col_text(5,0.14,"R");
	handler.set_col_text(6,0.14,"R");
	handler.set_col_text(7,0.14,"R");
	handler.set_col_text(8,0.14,"R");
	handler.set_col_text(9,0.14,"R");

    }

    /**
     * Writes "Total" into the last row's cultura cell and sums each column from 1 to 9 over every
     * row but the last, skipping empty cells; for example, areas 2 and 3.5 give "5.5" in the last
     * row, and a non-numeric cell throws NumberFormatException.
     */
    private void calcTotals(){
        setColValue(cols[0].col_tag,dados.size()-1,"Total");
        //Soma todas as colunas isentando a total.
        for (int c=1;c<cols.length;c++){
            double total=0;
            for (int l=0;l<dados.size()-1;l++){
                if (!getColValue(cols[c].col_tag, l).equals("")){
                    total=total+Double.parseDouble(getColValue(cols[c].col_tag, l));
                }
            }
            setColValue(cols[c].col_tag, dados.size()-1, String.valueOf(total));
        }
    }

    public double getTotalRendimentos(){
        // Sums the per-hectare rendimentos column, not rendimentos_tot, over every row.
        return getTotal("rendimentos");
    }

    public double getTotalEncargos(){
        return getTotal("encargos");
    }

    /**
     * Every derived cell of row nRow is rebuilt from its inputs whatever column changed; colname
     * only picks which CBData.aH totals are refreshed. Example: area 2, income 1000, costs 300,
     * water 100 gives margem 600, vab 1200, rendimentos_tot 2000, encargos_tot 600 and
     * encargos_agua_tot 200.
     */
    void on_update(String colname, int nRow, String v,String x)
    {
        //Recalculcar valor da Margem Bruta
        double rend=0;
        double enc=0;
        double agua=0;
        double total=0;

        // An empty cell counts as 0, but any other text that is not a number makes parseDouble
        // throw.
        if (!getColValue("rendimentos",nRow).equals("")) rend=Double.parseDouble(getColValue("rendimentos",nRow));
        if (!getColValue("encargos",nRow).equals("")) enc=Double.parseDouble(getColValue("encargos",nRow));
        agua=_lib.to_double(getColValue("encargos_agua",nRow));
        total=rend-enc-agua;
        setColValue("margem", nRow, String.valueOf(total));

        //Recalculcar valor do VAB.
        double area=0;
        double margem=0;

        if (!getColValue("area",nRow).equals("")) area=Double.parseDouble(getColValue("area",nRow));
        // margem is read back from the cell written just above, so VAB uses this call's margin.
        if (!getColValue("margem",nRow).equals("")) margem=Double.parseDouble(getColValue("margem",nRow));
        total=area*margem;
        setColValue("vab", nRow, String.valueOf(total));

        //Recalcular Rendimentos Total
        total=area*rend;
        setColValue("rendimentos_tot", nRow, String.valueOf(total));

        //Recalcular Encargos variaveis Total
        total=area*enc;
        setColValue("encargos_tot", nRow, String.valueOf(total));

        //Recalcular Encargos agua Total
        total=enc=0;
        if (!getColValue("encargos_agua",nRow).equals("")) enc=Double.parseDouble(getColValue("encargos_agua",nRow));
        total=enc*area;
        setColValue("encargos_agua_tot", nRow, String.valueOf(total));

        // A change of area affects both income and costs, so both recalculations run for it.
        if (colname.equals("rendimentos") || colname.equals("area")){
            CBData.aH.calcProveitosComProjecto();
        }
        if (colname.equals("encargos") || colname.equals("area")){
            CBData.aH.calcEncargosComProjecto();
        }
         handler.j.repaint();
    }

    /**
     * Fills a new scratch table with one row per activity that has a non-empty act_d, vegetable
     * ones first, labelled "act_d / tipo_d", then animal ones labelled by act_d. It then takes
     * over the scratch table's rows, so anything typed here before is dropped.
     */
    public void preenche(){
        CBTabela_comProj temp = new CBTabela_comProj();
        int pos=0;
        //para as auto-abast.vegetais
        if (CBData.aveg.getMax("act")>0) for(int i=0;i < CBData.aveg.dados.size(); i++) {
            if (!CBData.aveg.getColValue("act_d",i).equalsIgnoreCase("")){
                // Rows are added only once pos reaches the scratch table's last row, so existing
                // rows are reused first and then one spare row always stays after the filled ones.
                insereLinha(pos, temp);
                temp.setColValue("cultura",pos,CBData.aveg.getColValue("act_d",i) + " / " + CBData.aveg.getColValue("tipo_d",i));
                pos++;
            }
        }
        //para auto-consumo animal
        if (CBData.aanim.getMax("act")>0) for(int i=0;i < CBData.aanim.dados.size(); i++) {
            if (!CBData.aanim.getColValue("act_d",i).equalsIgnoreCase("")){
                insereLinha(pos, temp);
                temp.setColValue("cultura",pos,CBData.aanim.getColValue("act_d",i));
                pos++;
            }
        }

        this.dados = temp.dados;

        // revalidate is needed because the row count may have changed along with the data.
        handler.j.revalidate();
        handler.j.repaint();
    }

    private void insereLinha(int p, CBTabela tab){
        if ((tab.dados.size()-1)==p){
            tab.on_add_row();
        }
    }

    /**
     * Unlike calcTotals, this includes the last row; cells are converted with _lib.to_double
     * rather than parseDouble.
     */
    public double getTotal(String col_tag){
        double total = 0;
        for (int i=0; i<dados.size(); i++){
            total=total+_lib.to_double(getColValue(col_tag, i));
        }
        return total;
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
         handler.__garbage_stop_editing();
         if(err_list == null) err_list = new CHValid_Grp(this, "Situação Futura Com Projecto");
         if(isEmpty()) err_list.add_msg(new CHValid_Msg("comproj", "Lista vazia"));
         // A row counts as started if any of cultura, area, rendimentos or encargos is filled;
         // then each of those four left empty adds a message. For example, a fourth row with only
         // area filled gives three "Linha 4 incompleta" messages, and water costs are never
         // checked.
         for(int i=0; i < dados.size() ; i++)
         {
            //verificar se a linha inteira está vazia. Se nao estiver tem que ter todos os cols preenchidos
            boolean empty[] = new boolean[4];
            empty[0] = getColValue("cultura",i).equals("");
            empty[1] = getColValue("area",i).equals("");
            empty[2] = getColValue("rendimentos",i).equals("");
            empty[3] = getColValue("encargos",i).equals("");

            if (!isRowEmpty(empty)){
                for (int ii=0;ii<empty.length;ii++)
                {
                    if (getColValue(cols[ii].col_tag,i).equals(""))
                        err_list.add_msg(new CHValid_Msg("incomplet","Linha "+(i+1)+" incompleta: " + cols[ii].col_tag+" - %o"));
                }
            }
         }//end for(int i
         return err_list;
    }

    /**
     * True only when every flag is true, so a single filled cell makes the row non-empty.
     */
    private boolean isRowEmpty(boolean[] empty){
        for(int ii=0; ii < empty.length; ii++){
            if(!empty[ii]) return false;
        }
        return true;
    }

    private String getMask(int nRow)
    {
        return "-R-RRR";
    }

}
