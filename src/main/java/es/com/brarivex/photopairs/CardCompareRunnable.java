/*
 * Resolves the second flip of a turn by comparing the cardNames entries at the two cards' Integer
 * tags. On a mismatch both cards are re-enabled and shown blank; on a match pairsFound grows.
 * enableUnmatchedCards runs in both cases.
 */
package es.com.brarivex.photopairs;

import android.graphics.drawable.Drawable;

class CardCompareRunnable implements Runnable {    
    final PhotoPairs g;     
    
    CardCompareRunnable(PhotoPairs g) {         
        this.g = g;      
    }
      
    @Override
	public void run() {
		int inx2 = (Integer) g.secondCard.getTag();
		int inx1 = (Integer) g.firstCard.getTag();
		if (g.cardNames[inx1] != (g.cardNames[inx2])) {
			g.firstCard.setEnabled(true);
			g.secondCard.setEnabled(true);
			int vacia = g.getResources().getIdentifier("fotovacia", "drawable", g.getPackageName());
			Drawable blank = g.getResources().getDrawable(vacia);
			g.firstCard.setImageDrawable(blank);
			g.secondCard.setImageDrawable(blank);
			} else {
				g.pairsFound++;
			}
		g.enableUnmatchedCards();		
	}    
	
}
