/*
 * Builds a fixed table of 63 rows describing a dam and its reservoir: a label column, a unit
 * column and a value column that the user fills in. The constructor binds to the sitActual page,
 * writes labels and units by row index, and locks the section-heading rows. validar later checks a
 * subset of those same rows for blank values. Labels, units, locked rows and validated rows all
 * share one row numbering, so inserting or moving a row means renumbering every one of these
 * places together.
 */
package fme;

class CBTabela_Barragem extends CBTabela
{
	/**
	 * The page key ("sitActual") differs from the table's own tag ("DadosBarrag"), and the
	 * constructor looks the page up by this key.
	 */
	public String getPagina() {  return "sitActual";  }
	//
	Frame_sitActual PAG = null;
	CBTabela_Barragem()
	{
		tag = "DadosBarrag";
		PAG = (Frame_sitActual) fmeFrame.Paginas.getPage("sitActual");
		if (PAG == null) return;
		started = true;
		//
		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("ind", "Indicador", true, false, true, null);
		cols[1] = new CHTabColModel("uni", "Unidade", false, false, true, null);
		cols[2] = new CHTabColModel("val", "Descrição/Valor", true, true, true, null);
		//
		init_dados(63);
		// A CHTabQuadro handler is used here, and its row_editable array is written further down.
		init_handler(new CHTabQuadro(), PAG.getJtableCaractBarr());
		PAG.getJtableCaractBarr().addKeyListener(new TableKeyListener(this));
		// Links the table back to this model, on top of the key listener.
		PAG.getJtableCaractBarr().tab = this;
		handler.width = PAG.getJScrollPaneCarBarr().getWidth()-21; // -21 para pôr a barra quando é preciso
		//
		handler.set_col_text(0, 0.5, "L");
		handler.set_col_text(1, 0.1, "C");
		handler.set_col_text(2, 0.2, "R");  
		// Labels starting with "<html><b>" render bold and act as section headings. These are rows
		// 0, 7, 12, 24, 34, 43, 51 and 55, the same rows locked below.
		setColValue("ind", 0, "<html><b>LOCALIZAÇÃO");
		setColValue("ind", 1, "Distrito");
		setColValue("ind", 2, "Concelho");
		setColValue("ind", 3, "Freguesia");
		setColValue("ind", 4, "Local");
		setColValue("ind", 5, "Bacia hidrográfica");
		setColValue("ind", 6, "Linha de água");
		setColValue("ind", 7, "<html><b>CARACTERISTICAS GERAIS HIDROLÓGICAS");
		setColValue("ind", 8, "Área da bacia hidrográfica");
		setColValue("ind", 9, "Precipitação média anual");
		setColValue("ind", 10, "Caudal máximo de cheia");
		setColValue("ind", 11, "Período de retorno");
		setColValue("ind", 12, "<html><b>BARRAGEM");
		setColValue("ind", 13, "Tipo");
		setColValue("ind", 14, "Comprimento do coroamento");
		setColValue("ind", 15, "Cota do coroamento");
		setColValue("ind", 16, "Largura do coroamento");
		setColValue("ind", 17, "Altura acima da fundação");  
		setColValue("ind", 18, "Altura acima do terreno natural");
		setColValue("ind", 19, "Número de banquetas a montante");
		setColValue("ind", 20, "Número de banquetas a jusante"); 
		setColValue("ind", 21, "Volume de aterro");
		setColValue("ind", 22, "Folga em relação ao NPA");
		setColValue("ind", 23, "Folga em relação ao NMC");
		setColValue("ind", 24, "<html><b>DESCARREGADOR DE CHEIAS");
		setColValue("ind", 25, "Localização");
		setColValue("ind", 26, "Tipo de controlo");
		setColValue("ind", 27, "Tipo de descarregador");
		setColValue("ind", 28, "Cota da crista da soleira"); 
		setColValue("ind", 29, "Desenvolvimento da soleira");
		setColValue("ind", 30, "Comportas       ");
		setColValue("ind", 31, "Caudal máximo descarregado");
		setColValue("ind", 32, "Dissipação de energia ");
		setColValue("ind", 33, "Largura do canal ");
		setColValue("ind", 34, "<html><b>DESCARGA DE FUNDO ");
		setColValue("ind", 35, "Localização ");
		setColValue("ind", 36, "Tipo ");
		setColValue("ind", 37, "Secção da conduta");
		setColValue("ind", 38, "Caudal máximo");
		setColValue("ind", 39, "Controlo a montante");
		setColValue("ind", 40, "Controlo a jusante ");
		setColValue("ind", 41, "Dissipação de energia");
		setColValue("ind", 42, "Cota da descarga de fundo");
		setColValue("ind", 43, "<html><b>TOMADA DE ÁGUA");
		setColValue("ind", 44, "Tipo   ");
		setColValue("ind", 45, "Localização da câmara de manobra");
		setColValue("ind", 46, "Acesso à câmara de manobra");
		setColValue("ind", 47, "Cota(s) de entrada(s) de água");
		setColValue("ind", 48, "Secção da conduta    ");
		setColValue("ind", 49, "Caudal máximo    ");
		setColValue("ind", 50, "Comportas");
		setColValue("ind", 51, "<html><b>ENERGIA ACCIONAMENTO");
		setColValue("ind", 52, "Potência Aparente do PT");
		setColValue("ind", 53, "Razão de Transformação ");
		setColValue("ind", 54, "Potência do Grupo Gerador");
		setColValue("ind", 55, "<html><b>ALBUFEIRA");
		setColValue("ind", 56, "Área inundada ao NPA");
		setColValue("ind", 57, "Capacidade total ");
		setColValue("ind", 58, "Capacidade útil");
		setColValue("ind", 59, "Volume morto");
		setColValue("ind", 60, "Nível de pleno armazenamento (NPA)");
		setColValue("ind", 61, "Nível de máxima cheia (NMC)");
		setColValue("ind", 62, "Nível mínimo de exploração (Nme)");
		//
		setColValue("uni", 8, "km2");
		setColValue("uni", 9, "mm");
		setColValue("uni", 10, "m3/s");
		setColValue("uni", 11, "anos");
		setColValue("uni", 14, "m");
		setColValue("uni", 15, "m");
		setColValue("uni", 16, "m");
		setColValue("uni", 17, "m");
		setColValue("uni", 18, "m");
		setColValue("uni", 19, "Nº");
		setColValue("uni", 20, "Nº");
		setColValue("uni", 21, "m3");
		setColValue("uni", 22, "m");
		setColValue("uni", 23, "m");
		setColValue("uni", 28, "m");
		setColValue("uni", 29, "m");
		setColValue("uni", 30, "Nº");
		setColValue("uni", 31, "m3/s");
		setColValue("uni", 33, "m");
		setColValue("uni", 37, "Ø m");
		setColValue("uni", 38, "m3/s");
		setColValue("uni", 42, "m");
		setColValue("uni", 47, "m");
		setColValue("uni", 48, "Ø m");
		setColValue("uni", 49, "m3/s");
		setColValue("uni", 50, "Nº");
		setColValue("uni", 52, "kVA");
		setColValue("uni", 53, "kV/V");
		setColValue("uni", 54, "kVA");
		setColValue("uni", 56, "km2");
		setColValue("uni", 57, "m3");
		setColValue("uni", 58, "m3");
		setColValue("uni", 59, "m3");
		setColValue("uni", 60, "m");
		setColValue("uni", 61, "m");
		setColValue("uni", 62, "m");  
		((CHTabQuadro) handler).start_rows();
		((CHTabQuadro) handler).row_editable[0] = false;
		((CHTabQuadro) handler).row_editable[7] = false;
		((CHTabQuadro) handler).row_editable[12] = false;
		((CHTabQuadro) handler).row_editable[24] = false;
		((CHTabQuadro) handler).row_editable[34] = false;
		((CHTabQuadro) handler).row_editable[43] = false;
		((CHTabQuadro) handler).row_editable[51] = false;
		((CHTabQuadro) handler).row_editable[55] = false;
		//
		keyCol = 0; 
	}
	//----------------------
	// Validar
	//----------------------
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		// A caller may pass an existing group to collect into; otherwise a new group titled for
		// this table is created.
		if (err_list == null) err_list = new CHValid_Grp(this, "Caracteristicas da Barragem e da Albufeira");
		// An empty table yields one "noBloco" message, and the per-row checks are skipped.
		if (isEmpty())
		{
			err_list.add_msg(new CHValid_Msg("noBloco", "Lista vazia"));
		}
		else
		{
			// Each check compares with "" exactly, so a value of spaces passes. The message
			// carries the row's label followed by " - %o".
			if (getColValue("val", 1).equals("")) err_list.add_msg(new CHValid_Msg("val","Distrito"+" - %o"));
			if (getColValue("val", 2).equals("")) err_list.add_msg(new CHValid_Msg("val","Concelho"+" - %o"));
			if (getColValue("val", 3).equals("")) err_list.add_msg(new CHValid_Msg("val","Freguesia"+" - %o"));
			if (getColValue("val", 4).equals("")) err_list.add_msg(new CHValid_Msg("val","Local"+" - %o"));
			if (getColValue("val", 5).equals("")) err_list.add_msg(new CHValid_Msg("val","Bacia hidrográfica"+" - %o"));
			if (getColValue("val", 6).equals("")) err_list.add_msg(new CHValid_Msg("val","Linha de água"+" - %o"));
			// Rows 9–11, 19–23, 30, 33, 39–40, 42, 46–50 and 52–54 are never checked, so leaving
			// them blank adds no message.
			if (getColValue("val", 8).equals("")) err_list.add_msg(new CHValid_Msg("val","Área da bacia hidrográfica"+" - %o"));
			// Rows 13 and 36 both report "Tipo", so their messages differ only by the section the
			// user reads them in.
			if (getColValue("val", 13).equals("")) err_list.add_msg(new CHValid_Msg("val","Tipo"+" - %o"));
			if (getColValue("val", 14).equals("")) err_list.add_msg(new CHValid_Msg("val","Comprimento do coroamento"+" - %o"));
			if (getColValue("val", 15).equals("")) err_list.add_msg(new CHValid_Msg("val","Cota do coroamento"+" - %o"));
			if (getColValue("val", 16).equals("")) err_list.add_msg(new CHValid_Msg("val","Largura do coroamento"+" - %o"));
			if (getColValue("val", 17).equals("")) err_list.add_msg(new CHValid_Msg("val","Altura acima da fundação"+" - %o"));
			if (getColValue("val", 18).equals("")) err_list.add_msg(new CHValid_Msg("val","Altura acima do terreno natural"+" - %o"));
			// Rows 25 and 35 report the same "Localização" text, one under the spillway section
			// and one under the bottom-outlet section.
			if (getColValue("val", 25).equals("")) err_list.add_msg(new CHValid_Msg("val","Localização"+" - %o"));
			if (getColValue("val", 26).equals("")) err_list.add_msg(new CHValid_Msg("val","Tipo de controlo"+" - %o"));
			if (getColValue("val", 27).equals("")) err_list.add_msg(new CHValid_Msg("val","Tipo de descarregador"+" - %o"));
			if (getColValue("val", 28).equals("")) err_list.add_msg(new CHValid_Msg("val","Cota da crista da soleira"+" - %o"));
			if (getColValue("val", 29).equals("")) err_list.add_msg(new CHValid_Msg("val","Desenvolvimento da soleira"+" - %o"));
			if (getColValue("val", 31).equals("")) err_list.add_msg(new CHValid_Msg("val","Caudal máximo descarregado"+" - %o"));
			if (getColValue("val", 32).equals("")) err_list.add_msg(new CHValid_Msg("val","Dissipação de energia"+" - %o"));
			if (getColValue("val", 35).equals("")) err_list.add_msg(new CHValid_Msg("val","Localização"+" - %o"));
			if (getColValue("val", 36).equals("")) err_list.add_msg(new CHValid_Msg("val","Tipo"+" - %o"));
			if (getColValue("val", 37).equals("")) err_list.add_msg(new CHValid_Msg("val","Secção da conduta"+" - %o"));
			if (getColValue("val", 38).equals("")) err_list.add_msg(new CHValid_Msg("val","Caudal máximo"+" - %o"));
			if (getColValue("val", 41).equals("")) err_list.add_msg(new CHValid_Msg("val","Dissipação de energia "+" - %o"));
			if (getColValue("val", 44).equals("")) err_list.add_msg(new CHValid_Msg("val","Localização"+" - %o"));
			if (getColValue("val", 45).equals("")) err_list.add_msg(new CHValid_Msg("val","Localização da câmara de manobra"+" - %o"));
			// From here on every reservoir row (56–62) is required.
			if (getColValue("val", 56).equals("")) err_list.add_msg(new CHValid_Msg("val","Área inundada ao NPA"+" - %o"));
			if (getColValue("val", 57).equals("")) err_list.add_msg(new CHValid_Msg("val","Capacidade total"+" - %o"));
			if (getColValue("val", 58).equals("")) err_list.add_msg(new CHValid_Msg("val","Capacidade útil"+" - %o"));
			if (getColValue("val", 59).equals("")) err_list.add_msg(new CHValid_Msg("val","Volume morto"+" - %o"));
			if (getColValue("val", 60).equals("")) err_list.add_msg(new CHValid_Msg("val","Nível de pleno armazenamento (NPA)"+" - %o"));
			if (getColValue("val", 61).equals("")) err_list.add_msg(new CHValid_Msg("val","Nível de máxima cheia (NMC)"+" - %o"));
			if (getColValue("val", 62).equals("")) err_list.add_msg(new CHValid_Msg("val","Nível mínimo de exploração (Nme)"+" - %o"));
		}
		//
		return err_list;
	}
}
