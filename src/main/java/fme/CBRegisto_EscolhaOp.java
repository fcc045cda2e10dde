/*
 * Register for the single "moderAH" check box on the sitActual page. When the box is ticked the
 * value is "1", otherwise "".
 */
package fme;

class CBRegisto_EscolhaOp extends CBRegisto {
    public String getPagina() { return "sitActual"; }
    Frame_sitActual PAG = null;

    CBRegisto_EscolhaOp() {
        tag = "escolhaOp";
        PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
        // With no page the register stays not started and gets no fields.
        if (PAG == null) return;
        started = true;
        // With only one box, CHCampo_Opt creates no ButtonGroup, so the box can be unticked, which
        // sets the value to "".
        CHCampo_Opt moder = new CHCampo_Opt("moderAH", new String[] {"1"}, this);
        moder.addComponent(PAG.getJcheckModerAH());
        Campos.add(moder);
    }
}
