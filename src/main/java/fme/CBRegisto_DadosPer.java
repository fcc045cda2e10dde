/*
 * Registers the dam count, up to five dam names, three independent water-supply checkboxes, a
 * yes/no choice and a four-way works classification from the "sitActual" page under the tag
 * "DadosPer". validar requires a dam name only when the yes/no choice is "1", a count is given and
 * that name box is visible. It also requires at least one supply checkbox and a classification. It
 * reads the field values directly and does not call extract itself.
 */
package fme;

import javax.swing.JCheckBox;

class CBRegisto_DadosPer extends CBRegisto {

    Frame_sitActual PAG = null;

    CBRegisto_DadosPer() {
        tag = "DadosPer";

        PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
        // With no page the record stays unstarted and no fields exist.
        if (PAG == null) {
            return;
        }
        started = true;

        Campos.add(new CHCampo_Text("nrBarr", PAG.getJtextQuant(), null));
        Campos.add(new CHCampo_Text("nomeBarr1", PAG.getJtextNome1(), null));
        Campos.add(new CHCampo_Text("nomeBarr2", PAG.getJtextNome2(), null));
        Campos.add(new CHCampo_Text("nomeBarr3", PAG.getJtextNome3(), null));
        Campos.add(new CHCampo_Text("nomeBarr4", PAG.getJtextNome4(), null));
        Campos.add(new CHCampo_Text("nomeBarr5", PAG.getJtextNome5(), null));

        //Forma fornecimento de agua
        //Por gravidade
        CHCampo_Opt aut = new CHCampo_Opt("check_gravidade", this);
        // Each supply method is its own single-checkbox field with the values "1" and "0", so more
        // than one can be ticked. Its dummy is a new JCheckBox that is never placed on the page.
        aut.setOptions("1", "0");
        aut.addComponent(PAG.getJCheckBox_gravidade3());
        aut.dummy = new JCheckBox();
        Campos.add(aut);

        //Baixa Pressao
        CHCampo_Opt aut1 = new CHCampo_Opt("check_baixapressao", this);
        aut1.setOptions("1", "0");
        aut1.addComponent(PAG.getJCheckBox_baixa_pressao1());
        aut1.dummy = new JCheckBox();
        Campos.add(aut1);

        //Pressao
        CHCampo_Opt aut2 = new CHCampo_Opt("check_pressao1", this);
        aut2.setOptions("1", "0");
        aut2.addComponent(PAG.getJCheckBox_pressao1());
        aut2.dummy = new JCheckBox();
        Campos.add(aut2);

        CHCampo_Opt prom1;
        CHCampo_Opt prom3;

        // The four values are given in the same order as grupo1 to grupo4 are added to
        // check_classobr below.
        String[] opt2 = {"3", "2", "1", "0"};


        //Numero de Barragens
        prom1 = new CHCampo_Opt("check_quant", new String[] {"1", "0"}, this);
        prom1.addComponent(PAG.getJcheckBarrSim());
        prom1.addComponent(PAG.getJcheckBarrNao());
        prom1.dummy = PAG.JCheckBox_Barr_Clear;
        Campos.add(prom1);


        //Classificação da obra
        prom3 = new CHCampo_Opt("check_classobr", opt2, this);
        prom3.addComponent(PAG.getJCheckBox_grupo1());
        prom3.addComponent(PAG.getJCheckBox_grupo2());
        prom3.addComponent(PAG.getJCheckBox_grupo3());
        prom3.addComponent(PAG.getJCheckBox_grupo4());
        prom3.dummy = PAG.jCheckBox_grupo_Clear;
        Campos.add(prom3);

    }

    @Override
    public String getPagina() {
        return "sitActual";
    }

    /**
     * 1 se 1 barragem, então tem de ter um nome para ela 2 seleccionar uma
         forma de fornecimento de água
     */
    CHValid_Grp validar(CHValid_Grp err_list) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Dados gerais do aproveitamento");
        }

        // No extract() call comes before these checks, unlike the other validar methods shown, so
        // they compare the v each field holds at the time of the call.
        if (getByName("check_quant").v.equals("1")) {
            if (getByName("nrBarr").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("nrBarr", "Tem de inserir um nr de barragens - %o"));
            } else {
                // Hidden name boxes are skipped. For example, if only boxes 1 and 2 are visible
                // and nomeBarr2 is empty, exactly one message is added, the one for barragem 2.
                if (PAG.getJtextNome1().isVisible() && getByName("nomeBarr1").isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("nomeBarr1", "Tem de inserir um nome para a barragem 1 - %o"));
                }

                if (PAG.getJtextNome2().isVisible() && getByName("nomeBarr2").isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("nomeBarr2", "Tem de inserir um nome para a barragem 2 - %o"));
                }

                if (PAG.getJtextNome3().isVisible() && getByName("nomeBarr3").isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("nomeBarr3", "Tem de inserir um nome para a barragem 3 - %o"));
                }

                if (PAG.getJtextNome4().isVisible() && getByName("nomeBarr4").isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("nomeBarr4", "Tem de inserir um nome para a barragem 4 - %o"));
                }

                if (PAG.getJtextNome5().isVisible() && getByName("nomeBarr5").isEmpty()) {
                    err_list.add_msg(new CHValid_Msg("nomeBarr5", "Tem de inserir um nome para a barragem 5 - %o"));
                }
            }



        }

        // The error is raised only when all three supply fields are empty. It is attached to
        // check_gravidade whichever box was left unticked.
        if (getByName("check_gravidade").v.equals("") && getByName("check_baixapressao").v.equals("") && getByName("check_pressao1").v.equals("")) {
            err_list.add_msg(new CHValid_Msg("check_gravidade", "Tem de escolher uma forma de fornecimento de agua - %o"));
        }

        if (getByName("check_classobr").v.equals("")) {
            err_list.add_msg(new CHValid_Msg("check_classobr", "Tem de escolher uma classificação da obra - %o"));
        }

        return (err_list);
    }
}
