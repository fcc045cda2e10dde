/*
 * Binds the text areas, text fields and two yes/no choices on the "sitActual" page to named fields
 * of a record tagged "DadosBarragem", and checks them when validar runs. The constructor looks the
 * page up and, if it is found, marks the record started and registers each field. validar then
 * extracts the widget values and reports each missing answer. The entity name and the
 * accreditation question are required only once the first yes/no choice is answered with "0".
 */
package fme;

class CBRegisto_Barragem extends CBRegisto {

    Frame_sitActual PAG = null;

    CBRegisto_Barragem() {  // Dados da Barragem
        tag = "DadosBarragem";
        PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
        // Without the page no fields are registered and started stays false, so the record has
        // nothing bound to it.
        if (PAG == null) {
            return;
        }
        started = true;

        Campos.add(new CHCampo_TextArea("ObjOperacao1", PAG.getJtextObjectOp1(), this));
        Campos.add(new CHCampo_Text("nomeEnt", PAG.getJtextNomeAss(), null));
        // Only this text field is given a validator (CFLib.VLD_ANO); the name field above gets
        // null.
        Campos.add(new CHCampo_Text("anoConcl", PAG.getJtextAnoConcl(), CFLib.VLD_ANO));
        Campos.add(new CHCampo_TextArea("ObjOperacao", PAG.getJtextObjectOp(), this));
        Campos.add(new CHCampo_TextArea("UrgOperacao", PAG.getJtextUrgencia(), this));

        CHCampo_Opt prom;

        // The values are listed in the same order as the two boxes added to each choice below, Sim
        // first and Não second.
        String[] opt2 = {"1", "0"};

        //Entidade que vai executar a operação é a ANR?
        prom = new CHCampo_Opt("check_ANR", opt2, this);
        prom.addComponent(PAG.getJcheckEntSim());
        prom.addComponent(PAG.getJcheckEntNao());
        prom.dummy = PAG.JCheckBox_ent2_Clear;
        Campos.add(prom);

        prom = new CHCampo_Opt("check_CredANR", opt2, this);
        prom.addComponent(PAG.getJcheckEntSim1());
        prom.addComponent(PAG.getJcheckEntNao1());
        prom.dummy = PAG.JCheckBox_ent_Clear;
        Campos.add(prom);
    }

    @Override
    public String getPagina() {
        return "sitActual";
    }

    /*
     * 1 xml1: inserir o objectivo da operaçao
     * 2 xml1: Objectivo da operação
     * 3 txtnomeBarra:Colocar o nome da entidade promotora
     * 4 Calendario: Estar garantido em que ano será essa conclusão
     * 5 Sim/Nao: responder se a entidade que vai executar a operação é a autoridade nacional de regadio
     * 6 	se nao, tem que ser Sim/Nao
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "");
        }

        // Widget contents are pulled into the fields before any isEmpty or value check reads them.
        extract();



        if (getByName("anoConcl").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("anoConcl", "Indique o ano de conclusão - %o"));
        }
        if (getByName("ObjOperacao1").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("ObjOperacao1", "Objectivo da Operação- %o"));
        }
        if (getByName("ObjOperacao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("ObjOperacao", "Objecto da Operação - %o"));
        }

        if (getByName("UrgOperacao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("UrgOperacao", "Urgência da Operação - %o"));
        }


        if (getByName("check_ANR").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("check_ANR", "A entidade que vai executar a Operação é a Autoridade Nacional de Regadio? - %o"));
        } else if (getByName("check_ANR").v.equals("0")) {

            if (getByName("nomeEnt").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("nomeEnt", "Colocar um nome na entidade - %o"));
            }

            if (getByName("check_CredANR").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("check_CredANR", "A entidade está credenciada pela Autoridade Nacional de Regadio? - %o"));
            } else if (getByName("check_CredANR").v.equals("0")) {
                err_list.add_msg(new CHValid_Msg("check_CredANR", "A entidade tem de estar credenciada pela Autoridade Nacional de Regadio- %o"));
            }
        }
        return (err_list);
    }
}
