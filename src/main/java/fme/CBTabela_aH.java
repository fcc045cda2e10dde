/*
 * Fixed two-row table on the Rentab page comparing revenue and variable costs without and with the
 * project. Callers write the "sem" column through calcSemProjecto. The "com" column is filled from
 * the totals of CBData.comProj. Each value is rounded and stored as a plain string, then the grid
 * is repainted.
 */
package fme;

class CBTabela_aH extends CBTabela {
    public String getPagina() { return "Rentab"; }
    Frame_Rentab PAG = null;

    CBTabela_aH() {
        PAG = (Frame_Rentab) fmeFrame.Paginas.getPage("Rentab");
        if (PAG == null) return;
        started = true;

        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("ind", "", true, false, true, null);
        cols[1] = new CHTabColModel("sem", "Sem Projecto", true, false, true, CFLib.VLD_VALOR_S0);
        cols[2] = new CHTabColModel("com", "Com Projecto", true, false, true, CFLib.VLD_VALOR_S0);

        init_dados(2);
        // A CHTabQuadro handler makes sel return -2, so the add, insert, delete, move and copy row
        // actions do nothing on this table.
        init_handler(new CHTabQuadro(), PAG.getJTable_aH());
        handler.width = PAG.getJScrollPane_aH().getWidth();
        handler.set_col_text(0, 0.5, "L");
        handler.set_col_text(1, 0.245, "R");
        handler.set_col_text(2, 0.245, "R");

        setColValue("ind", 0, "Proveitos (rendimentos)");
        setColValue("ind", 1, "Encargos variáveis");
        // Every column is excluded from autocalc, so row formulas never overwrite these values.
        for (int i = 0; i < cols.length; i++) cols[i].disable_row_calc = true;
        ((CHTabQuadro) handler).start_rows();
    }

    /**
     * The indices match the labels set above: row 0 is revenue and row 1 is variable costs.
     */
    int getProveitosSemProjectoIdx() { return 0; }

    int getEncargosSemProjectoIdx() { return 1; }

    /**
     * idx must be 0 or 1; other rows are ignored by setColValue.
     */
    void calcSemProjecto(double v, int idx) { set("sem", idx, v); }

    void calcProveitosComProjecto() { set("com", 0, CBData.comProj.getTotal("rendimentos_tot")); }

    void calcEncargosComProjecto() { set("com", 1, CBData.comProj.getTotal("encargos_tot")); }

    void set(String col, int row, double v) {
        setColValue(col, row, _lib.to_string(_lib.round(v)));
        // A repaint is enough because only cell text changed; with no handler yet, the value is
        // only stored.
        if (handler != null) handler.j.repaint();
    }
}
