/*
 * Backs the "semProj" table on the Rentab page. Each row holds a crop or activity, its area, and
 * its per-hectare income and variable costs. Each edit recomputes that row's gross margin, value
 * added and total income and costs. The constructor binds to the page's table, defines eight
 * columns and lays them out. on_update does the row arithmetic and pushes column sums from
 * getTotal to CBData.aH, while validar reports an empty list and partly filled rows.
 */
package fme;

class CBTabela_semProj extends CBTabela
{
	public boolean show = true;

	public String getPagina() {
		return "Rentab";
	}

	Frame_Rentab PAG = null;

	CBTabela_semProj()
	{
		tag = "semProj";

		// If the Rentab page is not registered, the constructor stops here, leaving started unset
		// and no columns or handler set up.
		PAG = (Frame_Rentab)fmeFrame.Paginas.getPage( "Rentab" );
		if( PAG==null )
			return;

		started = true;

		PAG.getJTable_semProj().addKeyListener( new TableKeyListener(this) );
	
		// Links the Swing table back to this model, alongside the key listener added above.
		PAG.getJTable_semProj().tab = this;

		// Columns 0 to 3 are the inputs that on_update and validar read; columns 4 to 7 are filled
		// only by on_update. validar depends on this order, because it checks cols[0] to cols[3]
		// by index.
		cols = new CHTabColModel[8];
		cols[0] = new CHTabColModel("cultura", "Cultura ou Actividade", true, true, true, null);
		cols[1] = new CHTabColModel("area", "Área  ou efectivo(ha)", true, true, true, CFLib.VLD_VALOR_0);
		cols[2] = new CHTabColModel("rendimentos", "<html>Rendimentos/ha<br>(€)</html>", true, true, true, CFLib.VLD_VALOR_0);
		cols[3] = new CHTabColModel("encargos", "<html>Encargos<br>Variáveis/ha<br>(€)</html>", true, true, true, CFLib.VLD_VALOR_0);
		cols[4] = new CHTabColModel("margem", "<html>Margem Bruta<br>(€)</html>", true, false, true, CFLib.VLD_VALOR_S0);
		cols[5] = new CHTabColModel("rendimentos_tot", "<html>Rendimentos<br>(€)</html>", true, false, true, CFLib.VLD_VALOR_0);
		cols[6] = new CHTabColModel("encargos_tot", "<html>Encargos<br>Variáveis<br>(€)</html>", true, false, true, CFLib.VLD_VALOR_0);
		cols[7] = new CHTabColModel("vab", "<html>VAB<br>(€)</html>", true, false, true, CFLib.VLD_VALOR_S0);

		// init
		init_dados(10);

		init_handler( PAG.getJTable_semProj() );

		handler.width = PAG.getJScrollPane_semProj().getWidth() - 21;
		handler.set_col_text(0, 0.35, "L");
		handler.set_col_text(1, 0.13, "R");
		handler.set_col_text(2, 0.14, "R");
		handler.set_col_text(3, 0.14, "R");
		handler.set_col_text(4, 0.14, "R");
		handler.set_col_text(5, 0.14, "R");
		handler.set_col_text(6, 0.14, "R");
		handler.set_col_text(7, 0.14, "R");
	}

	/**
	 * Recomputes the edited row from its inputs, with empty inputs counting as 0. For example,
	 * area 2, rendimentos 500 and encargos 200 give margem 300, vab 600, rendimentos_tot 1000 and
	 * encargos_tot 400.
	 */
	void on_update(String colname, int nRow, String v, String x)
	{
		double rend= 0.0, enc= 0.00;

		// 1.- Calcular "margem" nRow
		if( !getColValue("rendimentos", nRow).equals("") )
			rend= Double.parseDouble( getColValue("rendimentos", nRow) );
		if( !getColValue("encargos", nRow).equals("") )
			enc= Double.parseDouble( getColValue("encargos", nRow) );

		double total = rend - enc;

		setColValue("margem", nRow, String.valueOf(total) );

		// 2.- Calcular "vab" nRow
		double area=0.0, margem=0.0;

		if( !getColValue("area", nRow).equals("") )
			area = Double.parseDouble( getColValue("area", nRow) );
		// margem is read back from the cell just written, so vab is computed from the stored
		// string form of the margin.
		if( !getColValue("margem", nRow).equals("") )
			margem = Double.parseDouble( getColValue("margem", nRow) );

		total = area * margem;

		setColValue("vab", nRow, String.valueOf(total) );

		// 3.- Calcular rendimentos

		total = area * rend;
		setColValue("rendimentos_tot", nRow, String.valueOf(total) );

		// 4.- Calcular encargos

		total = area * enc;
		setColValue("encargos_tot", nRow, String.valueOf(total) );

		// Only edits to the inputs a total depends on push the new column sum to CBData.aH;
		// editing cultura recomputes the row but sends no totals.
		if( colname.equals("rendimentos") || colname.equals("area") )
			CBData.aH.calcSemProjecto( getTotal("rendimentos_tot"), CBData.aH.getProveitosSemProjectoIdx() );

		if( colname.equals("encargos") || colname.equals("area") )
			CBData.aH.calcSemProjecto( getTotal("encargos_tot"), CBData.aH.getEncargosSemProjectoIdx() );

		handler.j.repaint();
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.__garbage_stop_editing();

		// A null list starts a new group titled for this table; otherwise messages are appended to
		// the caller's group.
		if( err_list==null )
			err_list = new CHValid_Grp( this, "Situação Futura Sem Projecto" );

		if( isEmpty() )
		{
			err_list.add_msg( new CHValid_Msg("semproj", "Lista vazia") );
		}

		for(int i=0; i < dados.size(); i++)
		{
			boolean[] empty= new boolean[4];

			empty[0]= getColValue("cultura", i).equals("");
			empty[1]= getColValue("area", i).equals("");
			empty[2]= getColValue("rendimentos", i).equals("");
			empty[3]= getColValue("encargos", i).equals("");

			// Fully blank rows are skipped. A row with any of the four inputs filled gets one
			// message per empty input, numbered from 1: row index 2 with no area yields "Linha 3
			// incompleta: area - %o".
			if( !isRowEmpty(empty) )
				for(int ii=0; ii<empty.length; ii++)
					if( getColValue(cols[ii].col_tag, i).equals("") )
						err_list.add_msg( new CHValid_Msg("incomplet", "Linha "+(i+1)+" incompleta: "+cols[ii].col_tag+" - %o") );
		}

		return err_list;
	}

	private boolean isRowEmpty(boolean[] empty)
	{
		for(int ii=0; ii<empty.length; ii++)
			if( !empty[ii] )
				return false;

		return true;
	}

	private String getMask(int nRow)
	{
		return "RR-RRR";
	}

	/**
	 * Sums the column over every row of dados, converting each cell with _lib.to_double; on_update
	 * sends these sums to CBData.aH.
	 */
	public double getTotal(String col_tag) {
		double total = 0.00;
		
		for( int i=0; i<dados.size(); i++ )
			total += _lib.to_double(getColValue(col_tag, i));
		
		return total;
	}
}
