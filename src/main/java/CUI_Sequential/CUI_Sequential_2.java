package CUI_Sequential;

import IndependentInteraction.IndependentInteraction_2;

import ListRepresentation.ListRepresentation_2;

import java.awt.Container;
import java.util.Vector;

// the sequential CUI builds the representation that takes the place of one that cannot adapt itself

public class CUI_Sequential_2 {
  IndependentInteraction_2 independentObjectInter; // independent objects to address real objects

  public void setIndependentInteraction(IndependentInteraction_2 theIndependentInteraction) {
    independentObjectInter = theIndependentInteraction;
  }

  public void makeAdaptation(String representationName, Container parent, Vector data, Vector characteristics,
                             Vector contextInfos, Vector listeners, IndependentInteraction_2 theIndependentInteraction) {
    // the characteristics are read in the order ListRepresentation_2.externalAdaptation writes them
    int [] size = (int [])characteristics.elementAt(0);
    String sizeAdaptation = (String)characteristics.elementAt(1);
    int [] location = (int [])characteristics.elementAt(2);
    int [] currentElement = (int [])characteristics.elementAt(3);

    ListRepresentation_2 newRepresentation = new ListRepresentation_2();
    newRepresentation.setListData(data);
    if (currentElement[0] >= 0) // -10 : no item was ever selected
      newRepresentation.setSelectedIndex(currentElement[0]);
    newRepresentation.setCurrentContextInfos(contextInfos);
    newRepresentation.setCui(this);
    newRepresentation.setIndependentInteraction(theIndependentInteraction);
    for (int i=0; i<listeners.size(); i++) // the mouse and list selection listeners are attached again
      newRepresentation.processNewProperty((Vector)listeners.elementAt(i));
    // added before it is sized : a size still out of range adapts once more
    parent.add(newRepresentation);
    newRepresentation.setLocation(location[0], location[1]);
    int [] minSize = newRepresentation.getMinSize();
    int newWidth = Math.max(size[0], minSize[0]);
    int newHeight = Math.max(size[1], minSize[1]);
    if (sizeAdaptation.equals("increase"))
      newRepresentation.setSizeUpperValues(newWidth, newHeight);
    newRepresentation.setFacetSize(newWidth, newHeight);
    parent.validate();
    parent.repaint();
  }
}
