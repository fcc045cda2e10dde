/*
 * Binds the checkboxes of the "Descricao" page under the tag "Descricao_reg": a yes/no avifauna
 * question, five single-value checkboxes for supply method and water source, and a four-way group
 * choice. on_xml sends three tags to lookup tables through on_xml_d. validar requires only the
 * avifauna answer. validar2 is a separate cross-check that sums exploitation counts and areas from
 * CBData.est1 to est8 and compares the totals with those in CBData.opobj.
 */
package fme;

class CBRegisto_Descricao extends CBRegisto {

    @Override
    public String getPagina() {
        return "Descricao";
    }
    Frame_Descricao PAG = null;

    CBRegisto_Descricao() {
        tag = "Descricao_reg";

        PAG = (Frame_Descricao) fmeFrame.Paginas.getPage("Descricao");
        if (PAG == null) {
            return;
        }
        started = true;

        CHCampo_Opt prom;
        String[] opt2 = {"1", "0"};

        //A Opcao incide em Área com valor para avifauna
        prom = new CHCampo_Opt("avifauna", opt2, this);
        prom.addComponent(PAG.getJCheckBox_avifaunaSim());
        prom.addComponent(PAG.getJCheckBox_avifaunaNao());
        prom.dummy = PAG.jCheckBox_avifauna_Clear;
        Campos.add(prom);


        //Fornecimento por gravidade
        String[] opt1 = {"1"};
        // With the single value "1", each of these five checkboxes is an independent field that is
        // either ticked or unset, so several can be ticked at once.
        CHCampo_Opt grav = new CHCampo_Opt("gravidade", opt1, this);
        grav.addComponent(PAG.getJCheckBox_gravidade3());
        grav.dummy = PAG.jCheckBox_gravidade_Clear;
        Campos.add(grav);

        //Fornecimento por pressao
        CHCampo_Opt press = new CHCampo_Opt("pressao", opt1, this);
        press.addComponent(PAG.getJCheckBox_pressao1());
        press.dummy = PAG.jCheckBox_pressao_Clear;
        Campos.add(press);

        //Fornecimento de Baixa Pressao
        CHCampo_Opt bpress = new CHCampo_Opt("baixa_pressao", opt1, this);
        bpress.addComponent(PAG.getJCheckBox_baixa_pressao1());
        bpress.dummy = PAG.jCheckBox_baixapressao_Clear;
        Campos.add(bpress);

        //Agua Superficial
        CHCampo_Opt sup = new CHCampo_Opt("superficial", opt1, this);
        sup.addComponent(PAG.getJCheckBox_superficial());
        sup.dummy = PAG.jCheckBox_superficial_Clear;
        Campos.add(sup);

        //Agua subterranea
        CHCampo_Opt sub = new CHCampo_Opt("subterranea", opt1, this);
        sub.addComponent(PAG.getJCheckBox_subterranea());
        sub.dummy = PAG.jCheckBox_subterranea_Clear;
        Campos.add(sub);

        //Grupo
        String[] opt4 = {"1", "2", "3", "4"};
        // The group values run from "1" to "4" in the same order as grupo1 to grupo4 are added.
        CHCampo_Opt grp = new CHCampo_Opt("grupos", opt4, this);
        grp.addComponent(PAG.getJCheckBox_grupo1());
        grp.addComponent(PAG.getJCheckBox_grupo2());
        grp.addComponent(PAG.getJCheckBox_grupo3());
        grp.addComponent(PAG.getJCheckBox_grupo4());
        grp.dummy = PAG.jCheckBox_grupo_Clear;
        Campos.add(grp);
    }

    /**
     * Overridden with an empty body, so updates to these fields trigger no extra work in this
     * record.
     */
    @Override
    void on_update(String tag) {
    }

    @Override
    String on_xml(String tag) {
        // Any tag other than these three yields an empty string.
        if (tag.equals("concelho")) {
            return (on_xml_d(tag, CTabelas.Concelhos));
        }
        if (tag.equals("distrito")) {
            return (on_xml_d(tag, CTabelas.Distritos));
        }
        if (tag.equals("beneficiario")) {
            return (on_xml_d(tag, CTabelas.Beneficiario));
        }

        return "";
    }

    CHValid_Grp validar(CHValid_Grp err_list) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Dados Gerais do Perimetro");
        }

        extract();

        //A opercao incide ou está situada em Area com valor para avifauna
        if (getByName("avifauna").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("avifauna", "A Operação Incide em Áreas com valor para Avifauna? - %o"));
        }
        return (err_list);
    }

    CHValid_Grp validar2(CHValid_Grp err_list) {
        int numExploracoesTotal;
        double areaExploracoesTotal;


        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Dados do Perimetro");
        }

        // This extracts this record's own widgets, although the totals compared below are read
        // from the CBData records.
        extract();

        // Both totals start at zero and add eight contributions each. For example, counts of 3, 2
        // and six zeros give 5, which raises num_ex if opobj reports 6.
        numExploracoesTotal = 0;
        areaExploracoesTotal = 0;

        numExploracoesTotal += CBData.est1.getNumExploracoes();
        numExploracoesTotal += CBData.est2.getNumExploracoes();
        numExploracoesTotal += CBData.est3.getNumExploracoes();
        numExploracoesTotal += CBData.est4.getNumExploracoes();
        numExploracoesTotal += CBData.est5.getNumExploracoes();
        numExploracoesTotal += CBData.est6.getNumExploracoes();
        numExploracoesTotal += CBData.est7.getNumExploracoes();
        numExploracoesTotal += CBData.est8.getNumExploracoes();

        areaExploracoesTotal += CBData.est1.getAreaExploracao();
        areaExploracoesTotal += CBData.est2.getAreaExploracao();
        areaExploracoesTotal += CBData.est3.getAreaExploracao();
        areaExploracoesTotal += CBData.est4.getAreaExploracao();
        areaExploracoesTotal += CBData.est5.getAreaExploracao();
        areaExploracoesTotal += CBData.est6.getAreaExploracao();
        areaExploracoesTotal += CBData.est7.getAreaExploracao();
        areaExploracoesTotal += CBData.est8.getAreaExploracao();

        if (numExploracoesTotal != CBData.opobj.getNumExploracoes()) {
            err_list.add_msg(new CHValid_Msg("num_ex", "O número de explorações não coincide com o indicado em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)'"));
        }

        // Both areas pass through _lib.round before the comparison, so differences that rounding
        // removes do not raise area_ex. The counts above are compared exactly as integers.
        if (_lib.round(areaExploracoesTotal) != _lib.round(CBData.opobj.getAreaExploracoes())) {
            err_list.add_msg(new CHValid_Msg("area_ex", "A área de exploração não coincide com o indicado em 'Dados Gerais do Perimetro' na página 'Caracterização da Operação (3)'"));
        }

        return (err_list);
    }
}
