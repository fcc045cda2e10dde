/*
 * Binds one three-valued choice on the "QInvAgr" page to a record tagged "benefOpercao" and
 * reports a message when nothing is selected. The field is registered only when the page exists.
 */
package fme;

class CBRegisto_BenefOper extends CBRegisto {

    @Override
    public String getPagina() {
        return "QInvAgr";
    }
    Frame_QInvAgr PAG = null;

    CBRegisto_BenefOper() {
        tag = "benefOpercao";

        PAG = (Frame_QInvAgr) fmeFrame.Paginas.getPage("QInvAgr");
        if (PAG == null) {
            return;
        }
        started = true;

        // There are three values for the three components added below, including the clear box,
        // and they are listed in the order those components are added.
        String[] opcao = {"0", "1", "2"};

        CHCampo_Opt BenefOper = new CHCampo_Opt("benefOpercao", opcao, this);

        BenefOper.addComponent(PAG.getJCheckBox_benefSim());
        BenefOper.addComponent(PAG.getJCheckBox_benefNao());
        BenefOper.addComponent(PAG.jCheckBox_Clear);
        Campos.add(BenefOper);
    }

    @Override
    void clear() {
        super.clear();
    }

    @Override
    void on_update(String tag) {
        if (tag.equals("benefOpercao")) {
            String v = getByName(tag).v;
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Beneficiários da operação");
        }

        // extract runs first so that the emptiness check sees the current widget state.
        extract();

        if (getByName("benefOpercao").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("benefOpercao", "Selecione beneficiário - %o"));
        }

        return (err_list);
    }
}
