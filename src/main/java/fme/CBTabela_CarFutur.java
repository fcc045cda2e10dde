/*
 * Builds a fixed three-column table of indicator, unit and value for the "sitActual" page, and
 * checks that the first five values are filled in. The constructor looks up the page and defines
 * the columns. It sizes the data for 23 rows and binds the handler and key listener to the page's
 * JTable. It then writes the fixed labels and units before starting the rows and setting column
 * layout. validar reads the value column back and adds one message for each blank required row to
 * an error group that may be shared.
 */
package fme;

class CBTabela_CarFutur extends CBTabela {
    /**
     * Returns the same page key the constructor looks up, so the two must stay in step.
     */
    public String getPagina() {
        return "sitActual";
    }

    /**
     * Stays null when the page lookup fails; the constructor then returns before any column or
     * handler is built.
     */
    Frame_sitActual PAG = null;

    CBTabela_CarFutur() {
        tag = "CarFutur";
        PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
        // Without the page there is no JTable to bind; started is only set true once past this
        // check.
        if (PAG == null)
            return;
        started = true;
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("ind", "Indicador", true, false, true, null);
        cols[1] = new CHTabColModel("uni", "Unidade", true, false, true, null);
        cols[2] = new CHTabColModel("val", "Valor", true, true, true, null);
        // 23 rows, one for each indicator index 0 to 22 written below.
        init_dados(23);
        init_handler(new CHTabQuadro(), PAG.getJTableCarFutur());
        PAG.getJTableCarFutur().addKeyListener(new TableKeyListener(this));
        PAG.getJTableCarFutur().tab = this;
        // The handler width is the scroll pane's current width less a fixed 21.
        handler.width = PAG.getJScrollPaneCarFutur().getWidth() - 21;

        setColValue("ind", 0, "Área total beneficiada antes da modernização");
        setColValue("ind", 1, "Área total depois da modernização");
        setColValue("ind", 2, "Nº de explorações beneficiadas");
        setColValue("ind", 3, "Nº de Agricultores abrangidos com a operação");
        setColValue("ind", 4, "Área média das explorações beneficiadas com operação");
        setColValue("ind", 5, "Nº Barragens");
        setColValue("ind", 6, "Nº Reservatórios");
        setColValue("ind", 7, "Comprimento da rede de rega primária");
        setColValue("ind", 8, "Comprimento da rede de rega secundária");
        setColValue("ind", 9, "Distribuídores");
        setColValue("ind", 10, "Regadeiras");
        setColValue("ind", 11, "Condutas de rega");
        setColValue("ind", 12, "Rede de drenagem");
        setColValue("ind", 13, "Rede viária");
        setColValue("ind", 14, "Electricação das infra-estruturas");
        setColValue("ind", 15, "Cortinas de abrigo");
        setColValue("ind", 16, "Estruturação fundiária");
        setColValue("ind", 17, "N.º de tomadas de rega ou hidrantes");
        setColValue("ind", 18, "Nº de estações elevatórias (E)");
        setColValue("ind", 19, "Nº de estações elevatórias (P)");
        setColValue("ind", 20, "Nº de estações elevatórias (D)");
        setColValue("ind", 21, "Nº de estações elevatórias (M)");
        setColValue("ind", 22, "Potência das estações elevatórios (Somatório dos grupos)");

        // Only rows with a physical unit get one here; count rows such as 2, 3, 5 and 6 get no
        // unit.
        setColValue("uni", 0, "ha");
        setColValue("uni", 1, "ha");
        setColValue("uni", 4, "ha");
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

        // COLOCA INFORMAÇÃO DE ALINHAMENTO
        ((CHTabQuadro) handler).start_rows();
        handler.set_col_text(0, 0.60, "L");
        handler.set_col_text(1, 0.10, "C");
        handler.set_col_text(2, 0.31, "R");

        // Rows are keyed by column 0, the indicator label.
        keyCol = 0;
    }

    // ============================================================================================
    // metodo de validacao
    // ============================================================================================
    CHValid_Grp validar(CHValid_Grp err_list) {
        // A caller can pass an existing group to gather messages from several tables; null starts
        // a new group titled for this table.
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Caracteristicas Futuras do aproveitamento");

        // An empty table yields a single "Lista vazia" message and skips the per-row checks.
        if (isEmpty())
            err_list.add_msg(new CHValid_Msg("per", "Lista vazia"));
        else {
            // Only rows 0 to 4 are required, and each blank one adds its own message; blank rows 0
            // and 3 give two messages. Rows 5 to 22 may stay empty.
            if (getColValue("val", 0).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Área total beneficiada - %o"));
            if (getColValue("val", 1).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Área total depois da modernização - %o"));
            if (getColValue("val", 2).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Nº de explorações beneficiadas - %o"));
            if (getColValue("val", 3).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Nº de Agricultores abrangidos com a operação - %o"));
            if (getColValue("val", 4).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Área média das explorações beneficiadas com operação- %o"));
        }
        // Returns the group it filled, either the caller's or the new one.
        return err_list;
    }
}
