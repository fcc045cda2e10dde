/*
 * Collects three yes/no questions and three free-text answers, spread over three pages, under the
 * tag "DescInd". All three pages must exist; if any lookup returns null the constructor stops
 * before started is set and no field is registered. The introduction page supplies both the three
 * questions and its own text area.
 */
package fme;

class CBRegisto_DescInd extends CBRegisto {

    CBRegisto_DescInd() {
        tag = "DescInd";

        Frame_Texto1B_2 P1 = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_objectivos");
        if (P1 == null) {
            return;
        }

        Frame_Texto1B_2 P2 = (Frame_Texto1B_2) fmeFrame.Paginas.getPage("txt_proj_fundamentacao");
        if (P2 == null) {
            return;
        }

        Frame_Texto1B_4 P3 = (Frame_Texto1B_4) fmeFrame.Paginas.getPage("txt_proj_introducao");
        if (P3 == null) {
            return;
        }

        started = true;

        // Each question lists "1" and "0" in the order its s and n boxes are added, and its d box
        // is set as the dummy.
        String[] opt2 = {"1", "0"};

        //Questão 1
        CHCampo_Opt p1 = new CHCampo_Opt("p1", opt2, this);
        p1.addComponent(P3.jCheckBox_p1s);
        p1.addComponent(P3.jCheckBox_p1n);
        p1.dummy = P3.jCheckBox_p1d;

        Campos.add(p1);

        //Questão 2
        CHCampo_Opt p2 = new CHCampo_Opt("p2", opt2, this);
        p2.addComponent(P3.jCheckBox_p2s);
        p2.addComponent(P3.jCheckBox_p2n);
        p2.dummy = P3.jCheckBox_p2d;

        Campos.add(p2);

        //Questão 3
        CHCampo_Opt p3 = new CHCampo_Opt("p3", opt2, this);
        p3.addComponent(P3.jCheckBox_p3s);
        p3.addComponent(P3.jCheckBox_p3n);
        p3.dummy = P3.jCheckBox_p3d;

        Campos.add(p3);

        Campos.add(new CHCampo_TextArea("txt_proj_objectivos", P1.getJTextArea_Txt(), this));
        Campos.add(new CHCampo_TextArea("txt_proj_fundamentacao", P2.getJTextArea_Txt(), this));
        Campos.add(new CHCampo_TextArea("txt_proj_introducao", P3.getJTextArea_Txt(), this));
    }
}
