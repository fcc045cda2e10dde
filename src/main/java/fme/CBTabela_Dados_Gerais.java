/*
 * Holds the general data of an irrigation scheme on the "sitActual" page as a fixed 23-row table
 * of indicator, unit and value, and checks the first five values. The constructor binds the
 * handler to the page's JTable, writes labels and units, sets column layout and then starts the
 * rows. validar reports each blank required value into an error group that may be shared.
 */
package fme;

class CBTabela_Dados_Gerais extends CBTabela {
    /**
     * Stays null when the page lookup fails, and the constructor then returns early.
     */
    Frame_sitActual PAG = null;
    
    public String getPagina() {
        return "sitActual";
    }

    CBTabela_Dados_Gerais() {
        tag = "DadosGeraisApHid";
        PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
        // Nothing is built without the page; started is only set true once past this check.
        if (PAG == null)
            return;
        started = true;
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("ind", "Indicador", true, false, true, null);
        cols[1] = new CHTabColModel("uni", "Unidade", false, false, true, null);
        // The value column uses CFLib.VLD_VALOR_0 as its validator; the other two columns pass
        // null.
        cols[2] = new CHTabColModel("val", "Valor", true, true, true, CFLib.VLD_VALOR_0);
        init_dados(23);
        // No TableKeyListener is attached to this JTable; only the tab back-reference is set.
        init_handler(new CHTabQuadro(), PAG.getJTableDadosGerais());
        PAG.getJTableDadosGerais().tab = this;
        // The handler width is the scroll pane's current width less a fixed 21.
        handler.width = PAG.getJScrollDadosGerais().getWidth() - 21;

        setColValue("ind", 0, "Área total beneficiada");
        setColValue("ind", 1, "Nº de explorações beneficiadas");
        setColValue("ind", 2, "Nº de Agricultores abrangidos");
        setColValue("ind", 3, "Área média das explorações");
        setColValue("ind", 4, "Nº de Blocos de rega");
        setColValue("ind", 5, "Nº de Barragens");
        setColValue("ind", 6, "Nº de Reservatórios");
        setColValue("ind", 7, "Comprimento da rede de rega primária");
        setColValue("ind", 8, "Comprimento da rede de rega secundária");
        setColValue("ind", 9, "Distribuidores");
        setColValue("ind", 10, "Regadeiras");
        setColValue("ind", 11, "Conduta de rega");
        setColValue("ind", 12, "Rede de drenagem");
        setColValue("ind", 13, "Rede viária");
        setColValue("ind", 14, "Electrificação das infra-estruturas");
        setColValue("ind", 15, "Cortinas de abrigo");
        setColValue("ind", 16, "Estruturação fundiária");
        setColValue("ind", 17, "Nº de tomadas de rega ou hidrantes");
        setColValue("ind", 18, "Nº de estações elevatórias (E)");
        setColValue("ind", 19, "Nº de estações elevatórias (P)");
        setColValue("ind", 20, "Nº de estações elevatórias (D)");
        setColValue("ind", 21, "Nº de estações elevatórias (M)");
        setColValue("ind", 22, "Potência das estações elevatórias (Somatório dos grupos)");

        // Only rows 0, 3, 7 to 16 and 22 get a unit; count rows stay without one.
        setColValue("uni", 0, "ha");
        setColValue("uni", 3, "ha");
        setColValue("uni", 7, "km");
        setColValue("uni", 8, "km");
        setColValue("uni", 9, "km");
        setColValue("uni", 10, "km");
        setColValue("uni", 11, "km");
        setColValue("uni", 12, "km");
        setColValue("uni", 13, "km");
        setColValue("uni", 14, "km");
        setColValue("uni", 15, "km");
        setColValue("uni", 16, "ha");
        setColValue("uni", 22, "kW");

        // Column layout is set before start_rows, after the labels and units.
        handler.set_col_text(0, 0.71, "L");
        handler.set_col_text(1, 0.1, "C");
        handler.set_col_text(2, 0.2, "R");

        ((CHTabQuadro) handler).start_rows();

        // Rows are keyed by column 0, the indicator label.
        keyCol = 0;
    }
    
    // ============================================================================================
    // metodo de validacao
    // ============================================================================================
    CHValid_Grp validar(CHValid_Grp err_list) {
        // A caller can pass an existing group to gather messages from several tables; null starts
        // a new group.
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Dados Gerais do Aproveitamento Hidroagrícola");

        // There is no empty-table check; each of rows 0 to 4 is tested, so blank rows 1 and 4 give
        // two messages.
        if (getColValue("val", 0).equals(""))
            err_list.add_msg(new CHValid_Msg("val", "Área total beneficiada - %o"));
        if (getColValue("val", 1).equals(""))
            err_list.add_msg(new CHValid_Msg("val", "Nº de explorações beneficiadas - %o"));
        if (getColValue("val", 2).equals(""))
            err_list.add_msg(new CHValid_Msg("val", "Nº de Agricultores abrangidos - %o"));
        if (getColValue("val", 3).equals(""))
            err_list.add_msg(new CHValid_Msg("val", "Área média das explorações - %o"));
        if (getColValue("val", 4).equals(""))
            err_list.add_msg(new CHValid_Msg("val", "Nº de Blocos de rega - %o"));

        // Returns the group it filled, either the caller's or the new one.
        return err_list;
    }
}
