/*
 * Register for the three financing totals on the aprovHidro page: support, self-financing and
 * investment. Each one is a non-negative number field using the CFLib.VLD_VALOR_0 type. When the
 * page is missing, the register is left with no fields and not started.
 */
package fme;

class CBRegisto_TotFinanc extends CBRegisto {
    public String getPagina() { return "aprovHidro"; }

    CBRegisto_TotFinanc() {
        tag = "TotFinanc";
        Frame_aprovHidro PAG = (Frame_aprovHidro) fmeFrame.Paginas.getPage("aprovHidro");
        if (PAG == null) return;
        started = true;
        Campos.add(new CHCampo_Text("apoio", PAG.getJText_Apoio(), CFLib.VLD_VALOR_0));
        Campos.add(new CHCampo_Text("autoFinanc", PAG.getJText_AutoFinanc(), CFLib.VLD_VALOR_0));
        Campos.add(new CHCampo_Text("inv", PAG.getJText_Inv(), CFLib.VLD_VALOR_0));
    }
}
