/*
 * Table of investment locations on the QInv page: an order number, a free-text place name and a
 * concelho chosen by description, with its code kept in a separate column. Each edit or row action
 * renumbers the rows and refreshes the CTabelas.EstabAgr and EstabInd lists. Those lists are built
 * from this table's numbered rows, so location combos elsewhere show the current numbers. validar
 * requires the place and the concelho on every non-blank row.
 */
package fme;

class CBTabela_LocalInd extends CBTabela {
    public String getPagina() { return "QInv"; }
    Frame_QInv PAG = null;

    CBTabela_LocalInd() {
        tag = "LocalInd";
        PAG = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
        if (PAG == null) return;
        started = true;

        // Column 2 has a null title and holds the concelho code, filled from the description
        // picked in column 3.
        cols = new CHTabColModel[4];
        cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
        cols[1] = new CHTabColModel("local", "Local", true, true, true, null);
        cols[2] = new CHTabColModel("concelho", null, true, false, false, null);
        cols[3] = new CHTabColModel("concelho_d", "Concelho", true, true, true, null);

        init_dados(5);
        PAG.getJTable_LocalInd().addKeyListener(new TableKeyListener(this));
        init_handler(PAG.getJTable_LocalInd());
        handler.width = PAG.getJScrollPane_LocalInd().getWidth() - 21;
        handler.set_col_text(0, 0.1, "C");
        handler.set_col_text(1, 0.55, null);
        handler.set_col_comboS(3, 0.35, null, CTabelas.Concelhos, 1, 200);
    }

    void on_update(String colname, int nRow, String v) {
        // Maps the chosen description to its code using Concelhos columns 1 and 0: "Serpa" gives
        // "0213", and an unknown name gives "".
        if (colname.equals("concelho_d")) setColValue("concelho", nRow, CTabelas.Concelhos.lookup(1, v, 0));
        if (getColValue("local", nRow).equals("") && getColValue("concelho_d", nRow).equals("")) setColValue("n_ordem", nRow, "");
        numerar(0);
        // Renumbering changes the codes that the location lists show, so they are rebuilt on every
        // edit.
        locais();
        handler.j.repaint();
    }

    /**
     * The && means that a refused base action, with no selection or a fixed-row handler, skips
     * renumbering and returns false.
     */
    boolean on_del_row() { return super.on_del_row() && fim(); }
    boolean on_ins_row() { return super.on_ins_row() && fim(); }
    boolean on_up_row() { return super.on_up_row() && fim(); }
    boolean on_copy_row() { return super.on_copy_row() && fim(); }

    boolean fim() {
        numerar(0);
        locais();
        handler.refresh();
        return true;
    }

    void clear() {
        super.clear();
        // After the rows reset, the location lists are rebuilt, so they no longer show the old
        // locations.
        locais();
    }

    void locais() {
        CTabelas.EstabAgr.refresh();
        CTabelas.EstabInd.refresh();
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        // Ends any open cell edit first, so that a value still being typed is in dados before the
        // checks.
        if (handler != null) handler.__garbage_stop_editing();
        if (err_list == null) err_list = new CHValid_Grp(this, "Locais do Investimento");
        for (int i = 0; i < dados.size(); i++) {
            // Mask "-R-R" requires "local" (column 1) and "concelho_d" (column 3) on each
            // non-blank row.
            TabError[] e = isIncompletAll(i, "-R-R");
            for (int ii = 0; e != null && ii < e.length; ii++)
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o"), e[ii].row, e[ii].col));
        }
        return err_list;
    }
}
