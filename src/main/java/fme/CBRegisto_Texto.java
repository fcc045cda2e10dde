/*
 * Register for a single free-text area tagged "texto". Its tag and page come from the caller. A
 * null area leaves it empty and not started.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_Texto extends CBRegisto {
    String pagina;
    public String getPagina() { return pagina; }

    CBRegisto_Texto(String tag, String pagina, JTextArea area) {
        this.tag = tag;
        this.pagina = pagina;
        if (area == null) return;
        started = true;
        Campos.add(new CHCampo_TextArea("texto", area, this));
    }
}
