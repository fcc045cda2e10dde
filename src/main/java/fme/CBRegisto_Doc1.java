/*
 * Ties the "Docs" page to a record tagged "Doc1". The record holds two single-checkbox
 * commitments, enviar and manter, plus a DocList that lays out rows from CTabelas.Doc1 inside the
 * page's docs panel. validar requires both commitments to be ticked. refresh rebuilds the list for
 * the page's ambito, then sets the page size and the notes label from the list's results.
 */
package fme;

import javax.swing.JCheckBox;

class CBRegisto_Doc1 extends CBRegisto {

    @Override
    public String getPagina() {
        return "Docs";
    }
    DocList mostra = null;
    Frame_Docs PAG = null;

    CBRegisto_Doc1() {
        tag = "Doc1";

        PAG = (Frame_Docs) fmeFrame.Paginas.getPage("Docs");
        if (PAG == null) {
            return;
        }
        started = true;

        String[] chk = {"1"};
        CHCampo_Opt enviar = new CHCampo_Opt("enviar", chk, this);
        enviar.addComponent(PAG.getJCheckBox_Enviar());
        enviar.dummy = PAG.jCheckBox_Enviar_Clear;
        Campos.add(enviar);

        CHCampo_Opt manter = new CHCampo_Opt("manter", chk, this);
        manter.addComponent(PAG.getJCheckBox_Manter());
        manter.dummy = PAG.jCheckBox_Manter_Clear;
        Campos.add(manter);

        mostra = new DocList(this, CTabelas.Doc1, PAG.getJPanel_Docs(), PAG.jLabel_ColunaFrame.getY(), 12, 616, 49);
        // Called at the end of the constructor so that the list is laid out as soon as the record
        // is built.
        refresh();
    }

    void on_update(String tag, boolean val) {
        // For the "iva" tag the given state is copied to element 2 of mostra.jc[5]; every other
        // tag is ignored.
        if (tag.equals("iva")) {
            ((JCheckBox) mostra.jc[5].elementAt(2)).setSelected(val);
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list) {

        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Dados Gerais");
        }

        extract();

        if (getByName("enviar").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("enviar", "O promotor compromete-se a enviar... - %o"));
        }
        if (getByName("manter").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("manter", "O promotor compromete-se a manter... - %o"));
        }



        return (err_list);
    }

    void refresh() {
        // The list must refresh first, because the notes text, height and note count used on the
        // next lines are read from it.
        mostra.refresh(PAG.ambito, PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>" + mostra.notas + "</html>");
        PAG.setComponentSize(mostra.height, mostra.n_notas);
    }
}
