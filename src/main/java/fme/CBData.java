/*
 * Holds every record and table of the form as static fields, creates them in criar, and writes
 * them to or reads them from an XML file whose root element is fme. criar rebuilds the registos
 * and tabelas lists through registar, so creation order is also the order in which objects are
 * saved. criar reads pages from fmeFrame.Paginas, so those pages must exist before it runs. gravar
 * walks both lists and writes a registo element for each tagged record and a tabela element for
 * each tagged table, with linha rows holding col values. abrir clears every object, then matches
 * each file element to objects by tag and page and puts the values back.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Todos os objectos de dados do formulário e o seu ficheiro XML
class CBData {
    /**
     * Each of these fields is null until criar runs and is replaced by a new object on every call
     * of criar; the page classes read them directly.
     */
    static CBRegisto_Barragem Barragem;
    static CBRegisto_DadosPer DadosPer;
    static CBRegisto_Descricao Descricao;
    static CBRegisto_DescInd DescInd;
    static CBRegisto_BenefOper BenefOper;
    static CBRegisto_Doc1 Doc1;
    static CBRegisto_Promotor Promotor;
    static CBRegisto_EscolhaOp escolhaOp;
    static CBRegisto DescExp;
    static CBRegisto_Texto InfQInv, InfResto;
    static CBRegisto_QInvReg QInvReg;
    static CBRegisto_TotFinanc TotFinanc;
    static CBTabela_Barragem TabBarragem;
    static CBTabela_CarFutur CarFutur;
    static CBTabela_CentralH CentralH;
    static CBTabela_DadosGer DadosGer;
    static CBTabela_Dados_Gerais Dados_Gerais;
    static CBTabela_Emprego Emprego;
    static CBTabela_Emprego2 Emprego2;
    static CBTabela_EstrutContr EstrutContr;
    static CBTabela_ObjOp ObjOp;
    static CBTabela_Perimetro Perimetro;
    static CBTabela_Perimetro_emp Perimetro_emp;
    static CBTabela_oper_obj opobj;
    static CBTabela_Estrutura est1, est2, est3, est4, est5, est6, est7, est8;
    static CBTabela_financOper fOper;
    static CBTabela_planoFinanc planoFinanc;
    static CBTabela_QInv QInv;
    static CBTabela_LocalInd LocalInd;
    static CBTabela_QInvAgr QInvAgr;
    static CBTabela_RestoAgr RestoAgr;
    static CBTabela_ProdAgr ProdAgr;
    static CBTabela_ProdAgrSeg VendasAgr, SubsidAgr, CustosAgr;
    static CBTabela_Animais Animais;
    static CBTabela_Vendas Vendas;
    static CBTabela_comProj comProj;
    static CBTabela_semProj semProj;
    static CBTabela_aH aH;
    static CBTabela_FinancAgr FinancAgr;
    static CBTabela_FinancInd FinancInd;
    static CBTabela aveg, aanim;

    // cada objecto uma só vez, pela ordem das páginas
    static Vector<CBRegisto> registos = new Vector<CBRegisto>();
    static Vector<CBTabela> tabelas = new Vector<CBTabela>();

    /**
     * Adds the object to registos if it is a CBRegisto and to tabelas otherwise, then returns it,
     * so creation, registration and assignment fit in one statement. An object that is neither
     * makes the cast throw ClassCastException.
     */
    static <T> T registar(T o) {
        if (o instanceof CBRegisto) registos.add((CBRegisto) o);
        else tabelas.add((CBTabela) o);
        return o;
    }

    /**
     * Creates and registers the table for block i of the EstruturaFundiaria page, tagged "est"
     * plus i. For example, i = 3 gives "est3", bound to that block's JTable and scroll pane.
     */
    static CBTabela_Estrutura est(Frame_EstruturaFundiaria p, int i) {
        return registar(new CBTabela_Estrutura("est" + i, p.getJTable_Bloco(i), p.getJScrollPane_Bloco(i)));
    }

    static void criar() {
        // Fresh lists drop the objects of an earlier call, so a second criar does not leave stale
        // objects to be saved or loaded.
        registos = new Vector<CBRegisto>();
        tabelas = new Vector<CBTabela>();

        Barragem = registar(new CBRegisto_Barragem());
        DadosPer = registar(new CBRegisto_DadosPer());
        escolhaOp = registar(new CBRegisto_EscolhaOp());
        Promotor = registar(new CBRegisto_Promotor());
        Emprego = registar(new CBTabela_Emprego());
        Emprego2 = registar(new CBTabela_Emprego2());
        TabBarragem = registar(new CBTabela_Barragem());
        CentralH = registar(new CBTabela_CentralH());
        CarFutur = registar(new CBTabela_CarFutur());
        DadosGer = registar(new CBTabela_DadosGer());
        Dados_Gerais = registar(new CBTabela_Dados_Gerais());
        EstrutContr = registar(new CBTabela_EstrutContr());
        ObjOp = registar(new CBTabela_ObjOp());
        Perimetro = registar(new CBTabela_Perimetro());

        Descricao = registar(new CBRegisto_Descricao());

        Perimetro_emp = registar(new CBTabela_Perimetro_emp());
        opobj = registar(new CBTabela_oper_obj());

        // The cast requires the page registered as "EstruturaFundiaria" to be a
        // Frame_EstruturaFundiaria; the eight est tables are bound to its blocks 1 to 8.
        Frame_EstruturaFundiaria ef = (Frame_EstruturaFundiaria) fmeFrame.Paginas.getPage("EstruturaFundiaria");
        est1 = est(ef, 1); est2 = est(ef, 2); est3 = est(ef, 3); est4 = est(ef, 4);
        est5 = est(ef, 5); est6 = est(ef, 6); est7 = est(ef, 7); est8 = est(ef, 8);

        DescInd = registar(new CBRegisto_DescInd());
        // DescExp is created without registar, so it is in neither list and gravar and abrir pass
        // it by.
        DescExp = new CBRegisto();

        LocalInd = registar(new CBTabela_LocalInd());
        QInvReg = registar(new CBRegisto_QInvReg());
        fOper = registar(new CBTabela_financOper());
        QInv = registar(new CBTabela_QInv());
        planoFinanc = registar(new CBTabela_planoFinanc());
        TotFinanc = registar(new CBRegisto_TotFinanc());

        QInvAgr = registar(new CBTabela_QInvAgr());
        BenefOper = registar(new CBRegisto_BenefOper());
        // Both text records take their JTextArea from an existing page, QInvAgr or RestoAgr, so
        // those pages must already be built.
        InfQInv = registar(new CBRegisto_Texto("InfQInv", "QInvAgr",
                ((Frame_QInvAgr) fmeFrame.Paginas.getPage("QInvAgr")).getJTextArea_InfComp()));
        RestoAgr = registar(new CBTabela_RestoAgr());
        InfResto = registar(new CBRegisto_Texto("InfResto", "RestoAgr",
                ((Frame_RestoAgr) fmeFrame.Paginas.getPage("RestoAgr")).getJTextArea_InfComp()));

        ProdAgr = registar(new CBTabela_ProdAgr());
        VendasAgr = registar(new CBTabela_ProdAgrSeg("VendasAgr"));
        SubsidAgr = registar(new CBTabela_ProdAgrSeg("SubsidAgr"));
        CustosAgr = registar(new CBTabela_ProdAgrSeg("CustosAgr"));
        Animais = registar(new CBTabela_Animais());
        Vendas = registar(new CBTabela_Vendas());
        aH = registar(new CBTabela_aH());
        comProj = registar(new CBTabela_comProj());
        semProj = registar(new CBTabela_semProj());
        FinancAgr = registar(new CBTabela_FinancAgr());
        FinancInd = registar(new CBTabela_FinancInd());
        Doc1 = registar(new CBRegisto_Doc1());

        // fixar runs for each table only after every object has been created and assigned to its
        // static field.
        for (CBTabela t : tabelas) t.fixar();
    }

    static void set_findoc() {
        // Doc1 is null before criar has run, and the refresh is skipped in that case.
        if (Doc1 != null) Doc1.refresh();
    }

    static boolean tem(String tag) {
        // Returns false for null and for the empty string; used to skip untagged objects when
        // saving and to refuse empty tags when matching.
        return tag != null && tag.length() > 0;
    }

    static void gravar(File f) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = doc.createElement("fme");
        doc.appendChild(root);
        // Records are written first, in registos order; only fields whose isEmpty is false are
        // written, each with the optional d attribute returned by on_xml.
        for (CBRegisto r : registos) {
            if (!tem(r.tag)) continue;
            r.extract();
            Element e = elem(root, "registo", r.tag, r.getPagina());
            for (CHCampo c : r.Campos)
                if (!c.isEmpty()) valor(e, "campo", c.tag, c.v, r.on_xml(c.tag));
        }
        for (CBTabela t : tabelas) {
            // A cell that is still being edited is committed, or cancelled if it can't be, before
            // any value is read.
            if (t.handler != null) t.handler.__garbage_stop_editing();
            // && binds before ||, so a table is skipped when it has no tag, or when it is empty
            // and force_xml is false. A forced empty table still gets its tabela element, with no
            // rows.
            if (!tem(t.tag) || t.isEmpty() && !t.force_xml) continue;
            Element e = elem(root, "tabela", t.tag, t.getPagina());
            for (int i = 0; i < t.dados.size(); i++) {
                // Empty rows are skipped, but each written row keeps its index in n. For example,
                // if only rows 0 and 2 are filled, the file holds linha n=0 and n=2, and abrir
                // puts them back at the same positions.
                if (t.isRowEmpty(i)) continue;
                Element l = doc.createElement("linha");
                l.setAttribute("n", Integer.toString(i));
                e.appendChild(l);
                for (CHTabColModel c : t.cols) {
                    String v = t.getColValue(c.col_tag, i);
                    // Only columns marked xml that hold a non-empty value are written.
                    if (c.xml && v.length() > 0) valor(l, "col", c.col_tag, v, t.on_xml(c.col_tag, i, v));
                }
            }
        }
        Transformer tr = TransformerFactory.newInstance().newTransformer();
        tr.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        tr.setOutputProperty(OutputKeys.INDENT, "yes");
        // FileOutputStream replaces any existing file; try-with-resources closes the stream even
        // when transform throws.
        try (OutputStream os = new FileOutputStream(f)) {
            tr.transform(new DOMSource(doc), new StreamResult(os));
        }
    }

    /**
     * Appends a child element named nome with a tag attribute, and adds a pagina attribute only
     * when pagina is not null.
     */
    static Element elem(Element p, String nome, String tag, String pagina) {
        Element e = p.getOwnerDocument().createElement(nome);
        e.setAttribute("tag", tag);
        if (pagina != null) e.setAttribute("pagina", pagina);
        p.appendChild(e);
        return e;
    }

    /**
     * Writes v as the element's text; the d attribute is left out when d is null or empty.
     */
    static void valor(Element p, String nome, String tag, String v, String d) {
        Element e = elem(p, nome, tag, null);
        if (d != null && d.length() > 0) e.setAttribute("d", d);
        e.setTextContent(v);
    }

    /**
     * An element matches only when tag is non-empty and both tag and page equal its attributes; a
     * null page is compared as the text "null".
     */
    static boolean igual(Element e, String tag, String pagina) {
        return tem(tag) && tag.equals(e.getAttribute("tag")) && String.valueOf(pagina).equals(e.getAttribute("pagina"));
    }

    static void abrir(File f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // With this feature on, a file containing a DOCTYPE declaration makes parse throw.
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = dbf.newDocumentBuilder().parse(f).getDocumentElement();
        // The root is checked before anything is cleared, so a file with another root leaves the
        // form as it was.
        if (!root.getTagName().equals("fme")) throw new Exception("O ficheiro não contém um formulário.");
        // Every object is cleared first, so any object absent from the file ends up empty.
        for (CBRegisto r : registos) r.clear();
        for (CBTabela t : tabelas) t.clear();

        // getElementsByTagName lists every descendant in document order. Each element is compared
        // with every record, so all records sharing a tag and page receive its values.
        NodeList l = root.getElementsByTagName("registo");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            for (CBRegisto r : registos) {
                if (!igual(e, r.tag, r.getPagina())) continue;
                NodeList cs = e.getElementsByTagName("campo");
                for (int j = 0; j < cs.getLength(); j++) {
                    Element c = (Element) cs.item(j);
                    CHCampo h = r.getByName(c.getAttribute("tag"));
                    // Field tags the record doesn't know are ignored.
                    if (h != null) h.setStringValue(c.getTextContent());
                }
            }
        }

        l = root.getElementsByTagName("tabela");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            for (CBTabela t : tabelas) {
                if (!igual(e, t.tag, t.getPagina())) continue;
                NodeList ls = e.getElementsByTagName("linha");
                for (int j = 0; j < ls.getLength(); j++) {
                    Element le = (Element) ls.item(j);
                    // A missing or non-numeric n makes parseInt throw after the clear above.
                    // Otherwise the table grows until row n exists; for example, n = 5 with 3 rows
                    // adds rows 3, 4 and 5.
                    int n = Integer.parseInt(le.getAttribute("n"));
                    while (t.dados.size() <= n) t.add_row();
                    HashMap<String, String> m = new HashMap<String, String>();
                    NodeList cs = le.getElementsByTagName("col");
                    for (int k = 0; k < cs.getLength(); k++) {
                        Element c = (Element) cs.item(k);
                        // Columns the table doesn't know are skipped, and they never reach
                        // on_update.
                        if (t.getColIndex(c.getAttribute("tag")) < 0) continue;
                        m.put(c.getAttribute("tag"), c.getTextContent());
                        t.setColValue(c.getAttribute("tag"), n, c.getTextContent());
                    }
                    // on_update runs only after the whole row is set, in cols order, with "" as
                    // the old value, so each call sees every loaded value of that row.
                    for (CHTabColModel c : t.cols)
                        if (m.containsKey(c.col_tag)) t.on_update(c.col_tag, n, m.get(c.col_tag), "");
                }
                // refresh fires a data-changed event, so the bound JTable redraws with the loaded
                // rows.
                if (t.handler != null) t.handler.refresh();
            }
        }
        // VendasAgr, SubsidAgr and CustosAgr are padded to at least as many rows as ProdAgr. For
        // example, 15 rows in ProdAgr and 12 in VendasAgr adds 3 rows; longer tables are left as
        // they are.
        for (CBTabela s : new CBTabela[] {VendasAgr, SubsidAgr, CustosAgr})
            while (s.dados.size() < ProdAgr.dados.size()) s.add_row();
    }
}
