package fme;

// Linhas que seguem as da Produção Agrícola (VendasAgr, SubsidAgr, CustosAgr): só dados
class CBTabela_ProdAgrSeg extends CBTabela {
    public String getPagina() { return "ProdAgr"; }

    CBTabela_ProdAgrSeg(String tag) {
        this.tag = tag;
        started = true;
        String[] c = {"n_ordem", "n_estab", "sector", "sector_d", "activ_d", "qual"};
        cols = new CHTabColModel[c.length];
        for (int i = 0; i < c.length; i++) cols[i] = new CHTabColModel(c[i], c[i], true, false, true, null);
        init_dados(12);
    }
}
