/*
 * Static lookup lists for the form, each a CTabela holding code rows. Several lists also have an
 * F1 twin built from the same row array. Because every CTabela keeps its own offered filter, two
 * combos can filter the same data separately. The link lists pair codes between lists for the
 * set_filter, set_activ and linked checks. The location lists start empty and are filled by
 * refresh from the locations table.
 */
package fme;

import java.util.Arrays;
import java.util.stream.Stream;

// Listas de consulta do formulário
class CTabelas
{
	/**
	 * Freguesia rows are {code, name, concelho code}, where the third column matches codes in
	 * Concelhos.
	 */
	private static final String[][] FREG = {
		{"020501", "Baleizão", "0205"}, {"020502", "Beringel", "0205"}, {"020503", "Cabeça Gorda", "0205"},
		{"021301", "Brinches", "0213"}, {"021302", "Pias", "0213"}, {"021306", "Vila Verde de Ficalho", "0213"},
		{"070502", "Canaviais", "0705"}, {"070508", "Nossa Senhora de Machede", "0705"}, {"070519", "Torre de Coelheiros", "0705"},
		{"091210", "Loriga", "0912"}, {"091218", "Sabugueiro", "0912"}, {"091222", "São Romão", "0912"},
		{"140903", "Coruche", "1409"}, {"140904", "Couço", "1409"}, {"140905", "Erra", "1409"}};

	/**
	 * Sector rows are {code, name, concelho}; an empty concelho means any location, and "1409"
	 * limits rice growing to that concelho under set_sector.
	 */
	private static final String[][] SECT = {
		{"11", "Cereais para grão", ""}, {"12", "Culturas hortícolas", ""}, {"13", "Fruticultura", ""},
		{"14", "Viticultura", ""}, {"15", "Olivicultura", ""}, {"16", "Orizicultura", "1409"},
		{"21", "Bovinos de leite", ""}, {"22", "Bovinos de carne", ""}, {"23", "Ovinos e caprinos", ""},
		{"24", "Suinicultura", ""}};

	// {código, nome, concelho, "", unidade}: culturas e tipos de animal
	private static final String[][] ACTIV = {
		{"101", "Trigo mole", "", "", "t"}, {"102", "Milho para grão", "", "", "t"}, {"103", "Cevada", "", "", "t"},
		{"121", "Tomate para indústria", "", "", "t"}, {"122", "Melão", "", "", "t"},
		{"131", "Pêra Rocha", "", "", "t"}, {"132", "Pêssego", "", "", "t"},
		{"141", "Uva para vinho", "", "", "t"}, {"151", "Azeitona para azeite", "", "", "t"},
		{"161", "Arroz carolino", "1409", "", "t"},
		{"901", "Bovinos para carne", "", "", "cab"}, {"902", "Vitelos", "", "", "cab"},
		{"906", "Leite de vaca", "", "", "hl"}, {"911", "Borregos e cabritos", "", "", "cab"},
		{"912", "Leite de ovelha e de cabra", "", "", "hl"}, {"921", "Leitões", "", "", "cab"},
		{"922", "Porcos de engorda", "", "", "cab"}, {"931", "Mel", "", "", "kg"},
		{"941", "Poldros", "", "", "cab"}, {"951", "Láparos", "", "", "cab"}};

	// {sector, actividade}
	private static final String[][] LINK = {
		{"11", "101"}, {"11", "102"}, {"11", "103"}, {"12", "121"}, {"12", "122"}, {"13", "131"}, {"13", "132"},
		{"14", "141"}, {"15", "151"}, {"16", "161"}, {"21", "906"}, {"21", "902"}, {"22", "901"}, {"22", "902"},
		{"23", "911"}, {"23", "912"}, {"24", "921"}, {"24", "922"}};

	// {raça, tipo de animal}
	private static final String[][] LINK_RACA = {
		{"31", "906"}, {"31", "902"}, {"32", "901"}, {"32", "902"}, {"33", "901"}, {"41", "911"}, {"42", "911"},
		{"42", "912"}, {"45", "911"}, {"45", "912"}, {"51", "921"}, {"51", "922"}, {"52", "921"}, {"52", "922"},
		{"62", "931"}, {"70", "941"}, {"74", "951"}};

	/**
	 * Breed rows are {code, name, animal group}, where the third column matches codes in
	 * GrupoAnim.
	 */
	private static final String[][] RACA = {
		{"31", "Holstein-Frísia", "1"}, {"32", "Mirandesa", "1"}, {"33", "Barrosã", "1"},
		{"41", "Merino Branco", "2"}, {"42", "Churra Galega Bragançana", "2"}, {"45", "Serrana", "3"},
		{"51", "Bísara", "6"}, {"52", "Alentejana", "6"},
		{"62", "Abelha ibérica (apicultura)", "9"}, {"70", "Puro-Sangue Lusitano (equinos)", "9"},
		{"74", "Coelho (cunicultura)", "9"}};

	// {código, nome, concelho, sector, actividade}
	private static final String[][] QUAL = {
		{"MPB", "Modo de Produção Biológico", "", "", ""},
		{"DOP", "Denominação de Origem Protegida (Queijo Serra da Estrela)", "0912", "23", ""},
		{"IGP", "Indicação Geográfica Protegida", "", "", ""},
		{"ETG", "Especialidade Tradicional Garantida", "", "", ""}};

	/**
	 * District rows are {code, name}, using the default code column 0 and description column 1.
	 */
	static CTabela Distritos = new CTabela(new String[][] {
		{"02", "Beja"}, {"07", "Évora"}, {"09", "Guarda"}, {"14", "Santarém"}});

	/**
	 * Concelho rows are {code, name, district code}; CBTabela_LocalInd looks up names in column 1
	 * to get codes from column 0.
	 */
	static CTabela Concelhos = new CTabela(new String[][] {
		{"0205", "Beja", "02"}, {"0213", "Serpa", "02"}, {"0705", "Évora", "07"}, {"0912", "Seia", "09"},
		{"1409", "Coruche", "14"}});

	/**
	 * Two instances over the same FREG rows, so each keeps its own filter.
	 */
	static CTabela Freguesias = new CTabela(FREG), FreguesiasF1 = new CTabela(FREG);

	/**
	 * Beneficiary types as {code, description}.
	 */
	static CTabela Beneficiario = new CTabela(new String[][] {
		{"1", "Associação de Regantes e Beneficiários"}, {"2", "Junta de Agricultores"}, {"3", "Autarquia local"},
		{"4", "Cooperativa agrícola"}, {"5", "Outra pessoa colectiva"}});

	// {código, documento, âmbito ("" = todos), nota}; o 6.º (índice 5) é o do regime de IVA
	static CTabela Doc1 = new CTabela(new String[][] {
		{"1", "Documento de identificação do promotor (cartão de cidadão ou certidão do registo comercial)", "", ""},
		{"2", "Declaração de situação contributiva regularizada perante a Segurança Social", "", ""},
		{"3", "Certidão de situação tributária regularizada perante a Autoridade Tributária", "", ""},
		{"4", "Projecto de execução da obra, com memória descritiva e orçamento", "", ""},
		{"5", "Declaração de impacte ambiental ou parecer da autoridade ambiental", "",
			"Só quando a operação está sujeita a avaliação de impacte ambiental."},
		{"6", "Declaração do regime de IVA do promotor", "",
			"Obrigatória quando o IVA conta no investimento (pro rata ou não recupera o IVA)."},
		{"7", "Planta de localização do aproveitamento à escala 1:25 000", "", ""},
		{"8", "Lista dos beneficiários com as respectivas áreas", "", ""}});

	/**
	 * The static block below sets dCol to 0 for these three lists, so their combos show the
	 * location order number; Nada has no rows, so its combos offer only "".
	 */
	static CTabela EstabAgr = new CTabela(), EstabInd = new CTabela(), Nada = new CTabela();

	/**
	 * Animal groups whose codes match the third column of RACA.
	 */
	static CTabela GrupoAnim = new CTabela(new String[][] {
		{"1", "Bovinos"}, {"2", "Ovinos"}, {"3", "Caprinos"}, {"6", "Suínos"}, {"9", "Outras espécies"}});

	/**
	 * Breed list and its separately filtered twin over the same rows.
	 */
	static CTabela RacaAnim = new CTabela(RACA), RacaAnimF1 = new CTabela(RACA);
	/**
	 * Activity list and twin; set_activ can filter them by the concelho in column 2 and by a
	 * sector pair in ActivLink.
	 */
	static CTabela ActivAgro = new CTabela(ACTIV), ActivAgroF1 = new CTabela(ACTIV);
	/**
	 * Sector-to-activity pairs, used as the link of set_filter or set_activ.
	 */
	static CTabela ActivLink = new CTabela(LINK);
	/**
	 * LINK pairs followed by LINK_RACA pairs in a single list; linked searches both, so sectors
	 * and breeds can each be matched to activity codes.
	 */
	static CTabela ExisteLink = new CTabela(Stream.concat(Arrays.stream(LINK), Arrays.stream(LINK_RACA)).toArray(String[][]::new));
	/**
	 * Sector list and twin over SECT rows.
	 */
	static CTabela SectAgro = new CTabela(SECT), SectAgroF1 = new CTabela(SECT);
	/**
	 * Quality-scheme list and twin; set_qual reads their concelho, sector and activity columns 2,
	 * 3 and 4.
	 */
	static CTabela CertQual = new CTabela(QUAL), CertQualF1 = new CTabela(QUAL);

	// {código, rubrica, "S" editável, fórmula ou "*", nota ou "*"}
	static CTabela FinancAgr = new CTabela(new String[][] {
		{"10", "Capitais Próprios", "N", "11+12", "*"},
		{"11", "Entradas dos beneficiários", "S", "*", "*"},
		{"12", "Outros meios próprios", "S", "*", "*"},
		{"20", "Capitais Alheios", "N", "21+22", "*"},
		{"21", "Empréstimos bancários", "S", "*", "Empréstimos bancários: de médio e longo prazo."},
		{"22", "Outros empréstimos", "S", "*", "*"},
		{"30", "Apoio público (PRODER)", "S", "*", "Apoio público: o previsto para a operação."},
		{"90", "Total do Financiamento", "N", "10+20+30", "*"},
		{"91", "Total do Investimento", "S", "*", "O Total do Financiamento deve ser igual ao Total do Investimento."}});

	/**
	 * Same layout as FinancAgr: code, heading, "S" when editable, a formula of row codes such as
	 * "11+12" or "*", and a note or "*". The formulas use the sign-and-code form that
	 * CBTabela.autocalc reads, where 90 adds rows 10, 20 and 30, and 10 and 20 come before it.
	 */
	static CTabela FinancInd = new CTabela(new String[][] {
		{"10", "Capitais Próprios", "N", "11+12", "*"},
		{"11", "Capital social", "S", "*", "*"},
		{"12", "Autofinanciamento", "S", "*", "*"},
		{"20", "Capitais Alheios", "N", "21+22", "*"},
		{"21", "Empréstimos bancários", "S", "*", "*"},
		{"22", "Suprimentos", "S", "*", "*"},
		{"30", "Incentivo não reembolsável", "S", "*", "*"},
		{"90", "Total do Financiamento", "N", "10+20+30", "*"},
		{"91", "Total do Investimento", "S", "*", "O Total do Financiamento deve ser igual ao Total do Investimento."}});

	/**
	 * Kinds of work as {code, description}.
	 */
	static CTabela desc = new CTabela(new String[][] {
		{"1", "Barragens e açudes"}, {"2", "Reservatórios"}, {"3", "Redes de rega"}, {"4", "Redes de drenagem"},
		{"5", "Estações elevatórias"}, {"6", "Caminhos agrícolas"}, {"7", "Estudos e projectos"}});

	/**
	 * Units for quantities of work, as {code, symbol}.
	 */
	static CTabela UniExp = new CTabela(new String[][] {
		{"1", "m"}, {"2", "m²"}, {"3", "m³"}, {"4", "ha"}, {"5", "km"}, {"6", "un"}, {"7", "vg"}});

	/**
	 * Units for goods, as {code, symbol}.
	 */
	static CTabela UniMerc = new CTabela(new String[][] {
		{"1", "t"}, {"2", "kg"}, {"3", "hl"}, {"4", "l"}, {"5", "cab"}, {"6", "dz"}, {"7", "un"}});

	/**
	 * Industrial expense types as {code, description}.
	 */
	static CTabela DespInd = new CTabela(new String[][] {
		{"1", "Construção civil"}, {"2", "Equipamentos"}, {"3", "Estudos e projectos"}, {"4", "Outras despesas"}});

	/**
	 * Countries as {two-letter code, name}.
	 */
	static CTabela Pais = new CTabela(new String[][] {
		{"PT", "Portugal"}, {"ES", "Espanha"}, {"FR", "França"}, {"DE", "Alemanha"}, {"GB", "Reino Unido"},
		{"BR", "Brasil"}, {"AO", "Angola"}});

	static { EstabAgr.dCol = EstabInd.dCol = Nada.dCol = 0; }
}
