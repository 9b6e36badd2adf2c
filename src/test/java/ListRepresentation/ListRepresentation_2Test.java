/*
 * Exercises ListRepresentation_2 the way the application does, sending properties through a shared
 * IndependentInteraction_2 into a null-layout panel. Out-of-range sizes and new context infos must
 * swap in a new list from the sequential CUI, carrying data, selection, location and listeners,
 * while the old list stops answering the interaction.
 */
package ListRepresentation;

import static org.junit.jupiter.api.Assertions.*;

import IndependentInteraction.IndependentInteraction_2;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;

import org.junit.jupiter.api.Test;

class ListRepresentation_2Test {
  JPanel panel = new JPanel(null);
  IndependentInteraction_2 interaction = new IndependentInteraction_2();
  ListRepresentation_2 list = new ListRepresentation_2();
  Vector selections = new Vector();
  /**
   * Records the value on every selection event, adjusting or not, so lastElement is the most
   * recent selection.
   */
  ListSelectionListener selectionListener = e -> selections.add(((ListRepresentation_2)e.getSource()).getSelectedValue());
  /**
   * Adds no behaviour; it only lets the tests check by identity that the mouse listener is
   * attached again.
   */
  MouseAdapter mouseListener = new MouseAdapter() {};

  /**
   * JUnit 5 makes a new instance for each test, so every test starts with a fresh panel,
   * interaction and list.
   */
  ListRepresentation_2Test() {
    list.setIndependentInteraction(interaction);
  }

  static Vector param(Object value) {
    Vector param = new Vector();
    param.add(value);
    return param;
  }

  // the application's part: the list in the panel, placed, sized, filled, with an item selected and listeners
  void setUpThroughInteraction() {
    interaction.addProperty("add", param(panel));
    interaction.addProperty("setLocation", param(new int[] {10, 20}));
    interaction.addProperty("setSize", param(new int[] {300, 200}));
    interaction.addProperty("setData", param(new Vector(Arrays.asList("a", "b", "c"))));
    interaction.addProperty("addListSelectionListener", param(selectionListener));
    interaction.addProperty("addMouseListener", param(mouseListener));
    interaction.addProperty("setCurrentElem", param(new int[] {1}));
  }

  void click(ListRepresentation_2 target) {
    // A single click at (5, 5), delivered synchronously; the click is what makes
    // getSelectedElement hold the current selection.
    target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
  }

  @Test
  void aClickRecordsTheSelectedElement() {
    list.setListData(new Vector(Arrays.asList("a", "b", "c")));
    list.setSelectionInterval(2, 2);
    click(list);
    Vector selected = list.getPropertyInfos("getSelectedElement");
    assertEquals(2, ((int[])selected.elementAt(0))[0]);
    assertEquals("c", selected.elementAt(1));

    // With nothing selected the click records index -1 and a null value, as JList reports for an
    // empty selection.
    list.clearSelection();
    click(list);
    selected = list.getPropertyInfos("getSelectedElement");
    assertEquals(-1, ((int[])selected.elementAt(0))[0]);
    assertNull(selected.elementAt(1));
  }

  @Test
  void propertiesSentThroughTheInteractionReachTheList() {
    setUpThroughInteraction();
    assertSame(panel, list.getParent());
    assertEquals(new Point(10, 20), list.getLocation());
    assertArrayEquals(new int[] {300, 200}, (int[])list.getPropertyInfos("getSize").elementAt(0));
    assertEquals(3, list.getModel().getSize());
    assertEquals(1, list.getSelectedIndex());
    assertEquals(1, ((int[])list.getPropertyInfos("getSelectedElement").elementAt(0))[0]);
    assertEquals("b", selections.lastElement());

    // An unknown property name changes nothing, and asking for an unknown info gives an empty
    // Vector.
    interaction.addProperty("setColor", param(new int[] {400, 400}));
    assertEquals(300, list.getWidth());
    assertEquals(1, list.getSelectedIndex());
    assertTrue(list.getPropertyInfos("getColor").isEmpty());
  }

  // [width, height] sent, [width, height] of the representation that ends in the panel
  void assertAdaptedTo(int[] sentSize, int[] fittedSize) {
    setUpThroughInteraction();
    interaction.addProperty("setSize", param(sentSize));
    assertEquals(1, panel.getComponentCount());
    ListRepresentation_2 newList = (ListRepresentation_2)panel.getComponent(0);
    assertNotSame(list, newList);
    assertEquals(3, newList.getModel().getSize());
    assertEquals(1, newList.getSelectedIndex());
    assertEquals(new Point(10, 20), newList.getLocation());
    assertEquals(fittedSize[0], newList.getWidth());
    assertEquals(fittedSize[1], newList.getHeight());
    assertTrue(Arrays.asList(newList.getListSelectionListeners()).contains(selectionListener));
    // The listener moves rather than being shared: the old list no longer holds it.
    assertFalse(Arrays.asList(list.getListSelectionListeners()).contains(selectionListener));
    assertTrue(Arrays.asList(newList.getMouseListeners()).contains(mouseListener));

    // The interaction now reaches only the new list, while the old one keeps index 1.
    interaction.addProperty("setCurrentElem", param(new int[] {2}));
    assertEquals(2, newList.getSelectedIndex());
    assertEquals(1, list.getSelectedIndex());
    assertEquals("c", selections.lastElement());
  }

  @Test
  void anInRangeSizeKeepsTheSameList() {
    setUpThroughInteraction();
    // 1000x100 is taken as it is, whereas a width of 1200 is not, as the next two tests show.
    interaction.addProperty("setSize", param(new int[] {1000, 100}));
    assertSame(list, panel.getComponent(0));
    assertEquals(1000, list.getWidth());
  }

  @Test
  void aTooLargeSizePutsAnIncreasedListInItsPlace() {
    // The new list keeps the full 1200x500, so the upper values were raised rather than the size
    // cut down.
    assertAdaptedTo(new int[] {1200, 500}, new int[] {1200, 500});
  }

  @Test
  void aTooSmallSizePutsAFittedListInItsPlace() {
    // 1200x50 : the height is raised to 100, then the width is still too large and adapts once more
    assertAdaptedTo(new int[] {1200, 50}, new int[] {1200, 100});
  }

  @Test
  void newContextInfosReplaceAListThatNeverHadAnAcceptedSize() {
    panel.add(list);
    Vector contextInfos = param("dark room");
    // Sent to a list added straight to the panel and never sized; the interaction notifies a copy
    // of its listener Vector, so the list can leave it while its replacement joins.
    interaction.setContextInfos(contextInfos);
    ListRepresentation_2 newList = (ListRepresentation_2)panel.getComponent(0);
    assertNotSame(list, newList);
    assertSame(contextInfos, newList.getContextInfos());
    // 200x100 comes from makeAdaptation taking the larger of the recorded size and getMinSize on
    // each side.
    assertEquals(200, newList.getWidth());
    assertEquals(100, newList.getHeight());
  }
}
