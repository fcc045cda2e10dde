/*
 * Register with one plain-text field, "nome", bound to the promoter text box on the sitActual
 * page; when the page is missing, the register stays empty and not started.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {
    public String getPagina() { return "sitActual"; }

    CBRegisto_Promotor() {
        tag = "Promotor";
        Frame_sitActual PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
        if (PAG == null) return;
        started = true;
        Campos.add(new CHCampo_Text("nome", PAG.getJtextPromotor(), null));
    }
}
