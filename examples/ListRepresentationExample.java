/*
 * Drives a ListRepresentation_2 as an application would, only through named properties added to an
 * IndependentInteraction_2, after printing the bean's icon widths. It reads size and selection
 * back with getPropertyInfos, then sends a size out of range and inspects whatever representation
 * the panel holds afterwards.
 */
import IndependentInteraction.IndependentInteraction_2;

import ListRepresentation.ListRepresentation_2;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;

// the application's part : it addresses the list only through the independent interaction object

public class ListRepresentationExample {
  /**
   * Wraps one value in a Vector, the parameter list addProperty expects; the interaction keeps it
   * as [name, parameters].
   */
  static Vector param(Object value) {
    Vector param = new Vector();
    param.add(value);
    return param;
  }

  public static void main(String[] args) throws Exception {
    // The Introspector finds ListRepresentation_2BeanInfo by its name and package, and that class
    // supplies only the 16x16 and 32x32 color icons.
    BeanInfo beanInfo = Introspector.getBeanInfo(ListRepresentation_2.class);
    Image icon16 = beanInfo.getIcon(BeanInfo.ICON_COLOR_16x16);
    Image icon32 = beanInfo.getIcon(BeanInfo.ICON_COLOR_32x32);
    System.out.println("icon widths: " + new ImageIcon(icon16).getIconWidth() + " " + new ImageIcon(icon32).getIconWidth());

    JFrame frame = new JFrame("ListRepresentation_2");
    // A null layout keeps the bounds set through setLocation and setSize, and the representation
    // is the panel's only child, read back later as component 0.
    JPanel panel = new JPanel(null);
    frame.setContentPane(panel);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(1300, 400);

    IndependentInteraction_2 interaction = new IndependentInteraction_2();
    ListRepresentation_2 list = new ListRepresentation_2();
    list.setIndependentInteraction(interaction);

    ListSelectionListener printer = e -> {
      if (!e.getValueIsAdjusting())
        System.out.println("selected: " + ((ListRepresentation_2)e.getSource()).getSelectedValue());
    };
    // The add has to come first, because the replacement built for a later out-of-range size goes
    // into this same parent.
    interaction.addProperty("add", param(panel));
    interaction.addProperty("setLocation", param(new int[] {20, 20}));
    interaction.addProperty("setSize", param(new int[] {300, 200}));
    interaction.addProperty("setData", param(new Vector(Arrays.asList(args))));
    interaction.addProperty("addListSelectionListener", param(printer));
    interaction.addProperty("setCurrentElem", param(new int[] {1}));
    // Element 0 of getSize is an int[] {width, height}, and getSelectedElement holds an int[]
    // index followed by the value.
    int[] size = (int[])list.getPropertyInfos("getSize").elementAt(0);
    Vector selected = list.getPropertyInfos("getSelectedElement");
    System.out.println("size: " + size[0] + "x" + size[1]);
    // the value is the one of the last click : none yet
    System.out.println("selected element: " + ((int[])selected.elementAt(0))[0] + " \"" + selected.elementAt(1) + "\"");

    // out of range : the sequential CUI puts a fitted representation in the panel
    interaction.addProperty("setSize", param(new int[] {1200, 50}));
    ListRepresentation_2 current = (ListRepresentation_2)panel.getComponent(0);
    System.out.println("after setSize 1200x50: replaced " + (current != list)
        + ", size " + current.getWidth() + "x" + current.getHeight()
        + ", location " + current.getX() + "," + current.getY()
        + ", items " + current.getModel().getSize()
        + ", selection " + current.getSelectedIndex() + " " + current.getSelectedValue());
    frame.setVisible(true);
  }
}
