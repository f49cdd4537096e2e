package com.ixratia.app.architecture.screens.home.ride.catalog

// The rest of CatalogStateCollector (src/main/java/.../catalog/CatalogStateCollector.kt): the lines that name what no
// file of the build holds. Each goes back into emit where its comment says once what it names compiles.

// First in emit's list, before the buttons: the multi-stop note. Nothing would reach it: showMultiStopCommunication is
// set only for RideContext.Main, which no file creates (the home screen's ride is Default). MultiStopCommunicationItem
// is pending too (its text's SpannableBuilder.resetStyle/setSpan/appendNewLine, LinkSpan and the holder's
// contentView/onCommunicationClicked are in no file).
//        if (renderData.showMultiStopCommunication) {
//          val id = contentState.idFor(
//            R.layout.item_catalog_multi_stop_communication
//          )
//          newItems.add(MultiStopCommunicationItem(id))
//        }

