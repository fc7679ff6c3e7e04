/*
 * Integration test of the tree builders that write XML trees to a servlet response. A small
 * parent-linked node table feeds two builders. The static builder nests children under the root,
 * and the dynamic builder lists every node on one level with a source link. Tree types are loaded
 * from the packaged application's configuration, and the written bytes are parsed back with dom4j
 * to check elements and attributes.
 */
package com.belvefen.baseframe.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.Test;

public class TreeBuilderIT {

	/* 节点: {id, 父id, 名称} */
	private static final List NODES = Arrays.asList(new String[][] {
			{"0", null, "root"}, {"1", "0", "one"}, {"2", "1", "two"}, {"3", "0", "three"}});

	private TreeConfig config(String type) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		// Stubs the real path to the packaged application directory so the config loader can find
		// the configured tree types there.
		when(request.getRealPath("/")).thenReturn("target/baseframe");
		return new TreeConfigService().loadTreeConfig(request, type);
	}

	/** 把树写到一个关闭后拒绝写入的输出流，如同容器的流 */
	private Element write(BaseTreeBuilder builder, List list) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		HttpServletResponse response = mock(HttpServletResponse.class);
		// Writing after close throws, so a builder that writes after closing the stream fails the
		// test.
		when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
			private boolean closed;
			public void write(int b) throws IOException {
				if (closed) throw new IOException("Closed");
				bytes.write(b);
			}
			public void close() { closed = true; }
			public boolean isReady() { return true; }
			public void setWriteListener(WriteListener listener) { }
		});
		builder.writeTree(response, list);
		// The bytes are decoded as UTF-8 and must form one well-formed XML document.
		return DocumentHelper.parseText(bytes.toString("UTF-8")).getRootElement();
	}

	private class NodeTreeBuilder extends StaticTreeBuilder {
		NodeTreeBuilder(TreeConfig config) {
			// "0" is the id of the root row in NODES.
			super(config, "0");
		}
		protected List getAllChildNode(List list, Object parentNode) {
			List children = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				String[] node = (String[]) list.get(i);
				// Compares the parent id with each row's parent. The root's null parent never
				// equals an id, so the root is nobody's child.
				if (((String[]) parentNode)[0].equals(node[1])) children.add(node);
			}
			return children;
		}
		protected Object getRootNode(List list) {
			return list.get(0);
		}
		protected String getText(Object obj, String staticValue) {
			return ((String[]) obj)[2];
		}
		protected String getAction(Object obj, String staticValue) {
			// The configured static value is put before the id, giving "view.do?id=1" for node "1"
			// under the department type.
			return staticValue + ((String[]) obj)[0];
		}
	}

	@Test
	public void staticTreeNestsTheNodesUnderTheRootWithTheConfiguredAttributes() throws Exception {
		Element tree = write(new NodeTreeBuilder(config("department")), NODES);
		List top = tree.elements("tree");
		// The root itself is not written as a tree element; its children "one" and "three" form
		// the top level.
		assertEquals(2, top.size());
		Element one = (Element) top.get(0);
		assertEquals("one", one.attributeValue("text"));
		assertEquals("view.do?id=1", one.attributeValue("action"));
		assertEquals("mainFrame", one.attributeValue("target"));
		assertEquals("classic", one.attributeValue("behavior"));
		assertEquals("images/folder.gif", one.attributeValue("icon"));
		assertEquals("images/openfolder.gif", one.attributeValue("openIcon"));
		assertEquals("two", ((Element) one.elements("tree").get(0)).attributeValue("text"));
		assertEquals("three", ((Element) top.get(1)).attributeValue("text"));
		// "three" has no children, so it gets no nested elements.
		assertEquals(0, ((Element) top.get(1)).elements().size());
	}

	@Test
	public void dynamicTreeIsOneLevelAndUnknownTypeLeavesOptionalAttributesOut() throws Exception {
		class FlatBuilder extends DynamicTreeBuilder {
			FlatBuilder(TreeConfig config) {
				super(config);
			}
			protected String getText(Object obj, String staticValue) {
				return ((String[]) obj)[2];
			}
			protected String getSrc(Object obj, String staticValue) {
				return staticValue + ((String[]) obj)[0];
			}
		}
		List top = write(new FlatBuilder(config("department")), NODES).elements("tree");
		// All four rows, the root included, come out on one level with no nesting.
		assertEquals(4, top.size());
		assertEquals("tree.do?parentID=2", ((Element) top.get(2)).attributeValue("src"));
		assertEquals(0, ((Element) top.get(2)).elements().size());

		TreeConfig unknown = config("unknown");
		assertNull(unknown.getText());
		Element node = (Element) write(new FlatBuilder(unknown), NODES).elements("tree").get(0);
		assertEquals("root", node.attributeValue("text"));
		// With no configuration the static value is null, and string concatenation turns it into
		// "null", giving "null0".
		assertEquals("null0", node.attributeValue("src"));
		// Attributes missing from the configuration are left out rather than written empty.
		assertNull(node.attributeValue("target"));
		assertNull(node.attributeValue("icon"));
	}
}
