/*
 * Register for the VAT regime of the investment table on the QInv page. It has three fields: a
 * three-way option (regime_iva), the pro-rata percentage and the investment total. A change of
 * regime is passed on to the Doc1 register and to the CBData.QInv table. The table then either
 * rebuilds its columns or recomputes its "montante" rows. validar requires a regime, and when that
 * regime is "2" it also requires a pro-rata value from 0 to 100.
 */
package fme;

class CBRegisto_QInvReg extends CBRegisto {
    public String getPagina() { return "QInv"; }

    CBRegisto_QInvReg() {
        tag = "RegimeIva";
        Frame_QInv PAG = (Frame_QInv) fmeFrame.Paginas.getPage("QInv");
        if (PAG == null) return;
        started = true;

        // 1 recupera o IVA, 2 pro rata, 3 não recupera o IVA
        CHCampo_Opt reg = new CHCampo_Opt("regime_iva", new String[] {"1", "2", "3"}, this);
        // The order in which boxes are added must match the opts array, because box i stands for
        // opts[i].
        reg.addComponent(PAG.getJCheckBox_iva1());
        reg.addComponent(PAG.getJCheckBox_iva2());
        reg.addComponent(PAG.getJCheckBox_iva3());
        reg.dummy = PAG.jCheckBox_iva_Clear;
        Campos.add(reg);
        Campos.add(new CHCampo_Text("pro_rata", PAG.getJText_ProRata(), CFLib.VLD_PERC));
        Campos.add(new CHCampo_Text("total_inv", PAG.getJText_TotalInv(), CFLib.VLD_VALOR_0));
    }

    /**
     * Rounds the value, then writes it as a stored string into total_inv; CHCampo_Text turns it
     * into display form.
     */
    void updateTotalInv(double v) {
        getByName("total_inv").setStringValue(_lib.to_string(_lib.round(v)));
    }

    void on_update(String tag) {
        CBTabela_QInv q = CBData.QInv;
        // A change to total_inv runs none of the updates below, and nothing runs until the QInv
        // table exists.
        if (q == null || tag.equals("total_inv")) return;
        String r = getByName("regime_iva").v;
        // iva is true for regime "2" (pro rata) or "3" (VAT not recovered), the two cases the Doc1
        // list marks as needing the VAT declaration.
        boolean iva = r.equals("2") || r.equals("3");
        if (tag.equals("regime_iva")) {
            if (CBData.Doc1 != null) CBData.Doc1.on_update("iva", iva);
            // When the new iva state differs from the table's static flag, the columns are rebuilt
            // instead and the method returns before the row loop.
            if (iva != CBTabela_QInv._iva) { q.on_updateColunas(!iva); return; }
        }
        // Otherwise each row is recomputed as if its "montante" cell had changed, so totals follow
        // the current regime and pro-rata value.
        for (int i = 0; i < q.dados.size(); i++) q.on_update("montante", i, null, null);
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this, "Regime de IVA");
        // Re-reads the widgets first, so the checks use what is on screen and not a stale v.
        extract();
        if (getByName("regime_iva").isEmpty())
            err_list.add_msg(new CHValid_Msg("regime_iva", "Regime de IVA - %o"));
        else if (getByName("regime_iva").v.equals("2")) {
            CHCampo p = getByName("pro_rata");
            if (p.isEmpty()) err_list.add_msg(new CHValid_Msg("pro_rata", "Percentagem de pro rata - %o"));
            else if (p.valueAsDouble() < 0 || p.valueAsDouble() > 100)
                err_list.add_msg(new CHValid_Msg("pro_rata", "A percentagem de pro rata deve estar entre 0 e 100"));
        }
        return err_list;
    }
}
