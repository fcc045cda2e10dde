/*
 * Backs a seven-column list of beneficiaries and their properties on the "QInvAgr" page, with a
 * two-level grouped header. Insert, delete and move call PAG.enable_QInvAgr, and clear does so
 * too, but only after the base operation succeeds (for clear, before it). on_update only repaints.
 * validar checks each row against one fixed mask, or reports an empty list.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_QInvAgr extends CBTabela
{
    @Override
    public String getPagina() { return "QInvAgr"; }

    JComboBox cboEstabs=null;
    Frame_QInvAgr PAG=null;


    CBTabela_QInvAgr()
    {
        tag="QInvAgr";
        PAG = (Frame_QInvAgr)fmeFrame.Paginas.getPage("QInvAgr");
        // Without the page the constructor returns before started is set or any column is built.
        if(PAG==null) return;
        started=true;
        cols=new CHTabColModel[ 7 ];
        cols[0]=new CHTabColModel("nome","Nome",true ,true ,true ,null ); 
        cols[1]=new CHTabColModel("morada","Morada",true ,true ,true ,null ); 
        cols[2]=new CHTabColModel("cod_pos","Código Postal",true ,true ,true ,null );           
        cols[3]=new CHTabColModel("tlmtlf","Telefone/Tlm",true ,true ,true ,CFLib.VLD_NUM );
        cols[4]=new CHTabColModel("local","Local",true ,true ,true ,null );
        cols[5]=new CHTabColModel("nr","Nº",true ,true ,true ,CFLib.VLD_NUM ); 
        cols[6]=new CHTabColModel("area","Área",true ,true ,true ,null ); 
        init_dados(15);

        ui=new GroupableTableHeaderUI();
        ui.setH(5,PAG.getJTable_QInvAgr());
        // Columns 0–3 sit under the "Beneficiário" group and columns 4–6 under the buildings
        // group, matching the leaf entries added after each.
        ui.add_col(0,0,4,2,"Beneficiário");
        ui.add_col(0,2,1,3,"Nome");
        ui.add_col(1,2,1,3,"Morada");
        ui.add_col(2,2,1,3,"Código <br> postal");
        ui.add_col(3,2,1,3,"Telefone/Tlm");
        ui.add_col(4,0,3,2,"N.º de prédios beneficiados");
        ui.add_col(4,2,1,3,"Local");
        ui.add_col(5,2,1,3,"Nº");
        ui.add_col(6,2,1,3,"Área(<html>m<sup>2</sup>)</html>");
        PAG.getJTable_QInvAgr().getTableHeader().setUI(ui);

        init_handler(PAG.getJTable_QInvAgr());
        PAG.getJTable_QInvAgr().setName("QInvAgr");
        PAG.getJTable_QInvAgr().addKeyListener(new TableKeyListener(this));
        PAG.getJTable_QInvAgr().tab=this;

        handler.width=PAG.getJScrollPane_QInvAgr().getWidth()-21;
        handler.set_col_text(0,0.2,"C");
        handler.set_col_text(2,0.2,"C");
        handler.set_col_text(3,0.2,"C");
        handler.set_col_text(4,0.2,"C");

        handler.set_col_text(1,0.2,"C");
        handler.set_col_text(5,0.05,"C");
        handler.set_col_text(6,0.2,"C");
    }

    void _filter_populate_aplic(SteppedComboBox cboFiltered, int row)
    {
    }

    @Override
    public void clear()
    {
        // The page call runs before the base class empties the rows.
        PAG.enable_QInvAgr();
        super.clear();
    }
    boolean on_del_row()
    {
        // A failed base delete returns false at once and leaves the page untouched.
        if(!super.on_del_row()) return false;

        PAG.enable_QInvAgr();

        return true;
    }
    boolean on_ins_row()
    {
        if(!super.on_ins_row()) return false;
        PAG.enable_QInvAgr();
        return true;
    }
    boolean on_up_row()
    {
        if(!super.on_up_row()) return false;
        PAG.enable_QInvAgr();
        return true;
    }

    /**
     * Unlike the other row operations, a copy does not call enable_QInvAgr.
     */
    boolean on_copy_row()
    {
        if(!super.on_copy_row()) return false;
        return true;
    }

    void on_update(String colname, int nRow, String v, String x)
    {
        handler.j.repaint();
    }

    CHValid_Grp validar(CHValid_Grp err_list)
    {
        if(err_list==null) err_list=new CHValid_Grp(this,"Relação dos agricultores Beneficiados");
        // An empty list yields a single "Lista vazia" message keyed "n_ordem" and no per-row
        // checks.
        if( !isEmpty() )
        {
            for(int i=0; i<dados.size(); i++)
            {
                TabError[] e=isIncompletAll(i,getMask(i));
                // The messages here carry no row or column, unlike the QInv table's, and the two
                // templates are passed together to TabError.msg.
                for(int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg( new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste caso não preenche")) );
            }
        }
        else
        {
            err_list.add_msg( new CHValid_Msg("n_ordem","Lista vazia") );
        }
        return err_list;
    }

    /**
     * The mask ignores nRow; every row gets "RRR-RRR", whose '-' falls on column 3, tlmtlf.
     */
    String getMask(int nRow)
    {
        return "RRR-RRR";
    }


}
