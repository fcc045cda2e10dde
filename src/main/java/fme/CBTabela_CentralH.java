/*
 * Holds a 35-row, three-column description of a hydro power plant on the "sitActual" page, grouped
 * under five bold section headers. The constructor binds the handler and key listener to the
 * page's JTable and sets column layout. It fills in the fixed labels and units, then starts the
 * rows and marks the header rows as not editable. validar walks the value column and reports each
 * required field that is blank. It adds these messages to an error group that may be shared.
 */
package fme;

class CBTabela_CentralH extends CBTabela {
    public String getPagina() {
        return "sitActual";
    }

    /**
     * Stays null when the page lookup fails; the constructor then returns before the table is set
     * up.
     */
    Frame_sitActual PAG = null;

    CBTabela_CentralH() {
        tag = "DadosCentral2";
        PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
        // The table stays unstarted without its page; started is only set true once past this
        // check.
        if (PAG == null)
            return;
        started = true;
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("ind", "Indicador", true, false, true, null);
        cols[1] = new CHTabColModel("uni", "Unidade", false, false, true, null);
        cols[2] = new CHTabColModel("val", "Descrição/Valor", true, true, true, null);
        // 35 rows cover indexes 0 to 34: five header rows and thirty field rows beneath them.
        init_dados(35);
        init_handler(new CHTabQuadro(), PAG.getJtableCaractCentral());
        PAG.getJtableCaractCentral().addKeyListener(new TableKeyListener(this));
        PAG.getJtableCaractCentral().tab = this;
        // The handler width is the scroll pane's current width less a fixed 21.
        handler.width = PAG.getJScrollPaneCarCentral().getWidth() - 21;

        // Alignments are left for the label, centre for the unit and right for the value. Here
        // this layout is set before the labels, whereas start_rows comes last.
        handler.set_col_text(0, 0.50, "L");
        handler.set_col_text(1, 0.10, "C");
        handler.set_col_text(2, 0.2, "R");

        // Labels starting with "<html><b>" render as bold text in Swing cells; rows 0, 7, 16, 25
        // and 30 carry them as section titles.
        setColValue("ind", 0, "<html><b>LOCALIZAÇÃO");
        setColValue("ind", 1, "Distrito");
        setColValue("ind", 2, "Concelho");
        setColValue("ind", 3, "Freguesia");
        setColValue("ind", 4, "Local");
        setColValue("ind", 5, "Bacia hidrográfica");
        setColValue("ind", 6, "Linha de água");
        setColValue("ind", 7, "<html><b>ALBUFEIRA");
        setColValue("ind", 8, "Área da bacia hidrográfica");
        setColValue("ind", 9, "Área inundada ao NPA");
        setColValue("ind", 10, "Capacidade total ");
        setColValue("ind", 11, "Capacidade útil ");
        setColValue("ind", 12, "Volume morto");
        setColValue("ind", 13, "Nível de pleno armazenamento (NPA)");
        setColValue("ind", 14, "Nível de máxima cheia (NMC)");
        setColValue("ind", 15, "Nível mínimo de exploração (Nme)");
        setColValue("ind", 16, "<html><b>TOMADA DE ÁGUA");
        setColValue("ind", 17, "Tipo ");
        setColValue("ind", 18, "Localização da câmara de manobra");
        setColValue("ind", 19, "Acesso à câmara de manobra");
        setColValue("ind", 20, "Cota(s) de entrada(s) de água");
        setColValue("ind", 21, "Cota de restituição");
        setColValue("ind", 22, "Secção da conduta ");
        setColValue("ind", 23, "Caudal máximo ");
        setColValue("ind", 24, "Comportas  ");
        setColValue("ind", 25, "<html><b>CIRCUITO HIDRÁULICO");
        setColValue("ind", 26, "Canal de Adução");
        setColValue("ind", 27, "Câmara de Carga");
        setColValue("ind", 28, "Conduta Forçada - Tipo");
        setColValue("ind", 29, "Conduta Forçada - Dimensões");
        setColValue("ind", 30, "<html><b>TURBINA");
        setColValue("ind", 31, "Tipo de Turbina ");
        setColValue("ind", 32, "Cota do Eixo da Turbina ");
        setColValue("ind", 33, "Queda Bruta Máxima ");
        setColValue("ind", 34, "Caudal Máximo Turbinável");

        // Units go only to numeric fields. Text fields such as Distrito, Tipo or Tipo de Turbina,
        // and all header rows, get none.
        setColValue("uni", 8, "km2");
        setColValue("uni", 9, "km2");
        setColValue("uni", 10, "m3");
        setColValue("uni", 11, "m3");
        setColValue("uni", 12, "m3");
        setColValue("uni", 13, "m");
        setColValue("uni", 14, "m");
        setColValue("uni", 15, "m");
        setColValue("uni", 20, "m");
        setColValue("uni", 21, "m");
        setColValue("uni", 22, "Ø m");
        setColValue("uni", 23, "m3/s");
        setColValue("uni", 24, "Nº");
        setColValue("uni", 29, "m");
        setColValue("uni", 32, "m");
        setColValue("uni", 33, "m");
        setColValue("uni", 34, "m3/s");

        ((CHTabQuadro) handler).start_rows();
        ((CHTabQuadro) handler).row_editable[0] = false;
        ((CHTabQuadro) handler).row_editable[7] = false;
        ((CHTabQuadro) handler).row_editable[16] = false;
        ((CHTabQuadro) handler).row_editable[25] = false;
        ((CHTabQuadro) handler).row_editable[30] = false;

        // By this point the header rows 0, 7, 16, 25 and 30 have been flagged false in
        // row_editable, after start_rows ran. Those indexes match the bold labels above and must
        // change with them. keyCol 0 keys rows by the indicator label.
        keyCol = 0;
    }

    // ============================================================================================
    // metodo de validacao
    // ============================================================================================
    CHValid_Grp validar(CHValid_Grp err_list) {
        // A caller can pass an existing group to gather messages from several tables; null starts
        // a new group titled for the plant.
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Caracteristicas da central");

        // An empty table gives one message under "noBloco" instead of the per-field checks.
        if (isEmpty())
            err_list.add_msg(new CHValid_Msg("noBloco", "Lista vazia"));
        else {
            // Required fields are rows 1 to 6 (location), 8 to 15 (reservoir) and 17 to 18 (water
            // intake). Header rows and rows 19 to 34 are never checked. For example, a blank
            // Concelho and a blank Volume morto add two messages.
            if (getColValue("val", 1).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Distrito - %o"));
            if (getColValue("val", 2).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Concelho - %o"));
            if (getColValue("val", 3).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Freguesia - %o"));
            if (getColValue("val", 4).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Local - %o"));
            if (getColValue("val", 5).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Bacia hidrográfica - %o"));
            if (getColValue("val", 6).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Linha de água - %o"));

            // Row 7 is the ALBUFEIRA header and is skipped.
            if (getColValue("val", 8).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Área da bacia hidrográfica - %o"));
            if (getColValue("val", 9).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Área inundada ao NPA - %o"));
            if (getColValue("val", 10).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Capacidade total - %o"));
            if (getColValue("val", 11).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Capacidade útil - %o"));
            if (getColValue("val", 12).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Volume morto - %o"));
            if (getColValue("val", 13).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Nível de pleno armazenamento (NPA) - %o"));
            if (getColValue("val", 14).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Nível de máxima cheia (NMC) - %o"));
            if (getColValue("val", 15).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Nível mínimo de exploração (Nme)- %o"));

            // Only the first two intake fields are required; row 16 is the intake header.
            if (getColValue("val", 17).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Tipo - %o"));
            if (getColValue("val", 18).equals(""))
                err_list.add_msg(new CHValid_Msg("val", "Localização da câmara de manobra - %o"));
        }
        // Returns the group it filled, either the caller's or the new one.
        return err_list;
    }
}
